package dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.os.bundleOf
import androidx.fragment.app.DialogFragment
import com.garsavex.parentapp.R
import com.garsavex.parentapp.base.data.model.CommonXpCompletionModel

/**
 * "You earned N XP": shows the model's title, XP and description; closing it calls onRefresh. The
 * model goes in the arguments, so the dialog that the system makes again, after a rotation, shows
 * it too; the callback does not outlive this instance.
 */
class XpCompletionDialog() : DialogFragment() {

    private var callback: RefreshCallback? = null

    constructor(model: CommonXpCompletionModel, callback: RefreshCallback) : this() {
        this.callback = callback
        arguments = bundleOf("title" to model.title, "xps" to model.xps, "description" to model.description)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.dialog_xp_completion, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val model = requireArguments()
        view.findViewById<TextView>(R.id.tv_xp_title)?.text = model.getString("title")
        view.findViewById<TextView>(R.id.tv_xp_earned)?.text = getString(R.string.xp_completion_earned, model.getInt("xps"))
        view.findViewById<TextView>(R.id.tv_xp_description)?.text = model.getString("description")
        view.findViewById<View>(R.id.btn_xp_done)?.setOnClickListener {
            dismissAllowingStateLoss()
            callback?.onRefresh()
        }
    }
}
