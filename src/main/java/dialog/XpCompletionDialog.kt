package dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import com.garsavex.parentapp.R
import com.garsavex.parentapp.base.data.model.CommonXpCompletionModel

/**
 * "You earned N XP": shows the model's title, XP and description; closing it calls onRefresh.
 */
class XpCompletionDialog(
    private val model: CommonXpCompletionModel,
    private val callback: RefreshCallback
) : DialogFragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.dialog_xp_completion, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        view.findViewById<TextView>(R.id.tv_xp_title)?.text = model.title
        view.findViewById<TextView>(R.id.tv_xp_earned)?.text = getString(R.string.xp_completion_earned, model.xps ?: 0)
        view.findViewById<TextView>(R.id.tv_xp_description)?.text = model.description
        view.findViewById<View>(R.id.btn_xp_done)?.setOnClickListener {
            dismissAllowingStateLoss()
            callback.onRefresh()
        }
    }
}
