/*
 * Shows a happiness-index report in a dialog and returns a single flag to its caller. The layout
 * is inflated through data binding, but only its root is used. onViewCreated fills the text views
 * and the graph straight from the serialized entity in the arguments. The Submit button posts the
 * fragment result on the parent fragment manager before dismissing.
 */
package parentonboarding

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.core.os.bundleOf
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.DialogFragment
import com.bumptech.glide.Glide
import com.garsavex.parentapp.R
import com.garsavex.parentapp.parentonboarding.entity.HappinessIndexDataEntity

/**
 * The value-calculation report ("feedbackData": the student's happiness index) with its feedback
 * question; Submit tells the caller under "requestKey" that feedback was submitted ("resultKey"
 * true) and closes.
 */
class FeedbackDialogFragment : DialogFragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        DataBindingUtil.inflate<ViewDataBinding>(inflater, R.layout.dialog_fragment_vc_feedback, container, false).root

    /**
     * Without a HappinessIndexDataEntity under "feedbackData", the texts keep the layout's own
     * values, but Submit still returns its result.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        (arguments?.getSerializable("feedbackData") as? HappinessIndexDataEntity)?.let { data ->
            view.findViewById<TextView>(R.id.tvHeading)!!.text = data.heading
            view.findViewById<TextView>(R.id.tvTitle)!!.text = data.title
            view.findViewById<TextView>(R.id.tvInfo)!!.text = data.info
            view.findViewById<TextView>(R.id.tvFeedbackQuestion)!!.text = data.feedbackQuestion
            val graph = view.findViewById<ImageView>(R.id.ivGraph)!!
            // Glide loads the graph only for a non-empty address; an empty one leaves the image
            // view as the layout draws it.
            if (data.graphImg.isNotEmpty()) Glide.with(graph).load(data.graphImg).into(graph)
        }
        view.findViewById<View>(R.id.btnSubmit)!!.setOnClickListener {
            // The caller must listen on this same fragment manager under "requestKey". The result
            // is set before dismiss, so it is stored even as the dialog leaves.
            parentFragmentManager.setFragmentResult("requestKey", bundleOf("resultKey" to true))
            dismiss()
        }
    }
}
