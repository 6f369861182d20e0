package mx

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import com.garsavex.parentapp.R

/**
 * A wait indicator with a line of text (e.g. while the scanner crops); it can't be cancelled.
 */
class ProgressDialogFragment(private val message: String = "") : DialogFragment() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        isCancelable = false
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(R.layout.dialog_progress_message, container, false)
        view.requireViewById<TextView>(R.id.tvProgressMessage).text = message
        return view
    }
}
