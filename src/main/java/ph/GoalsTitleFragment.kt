/*
 * Shows a goals screen whose only content is a title, passed by each subclass as a string
 * resource.
 */
package ph

import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.annotation.StringRes
import androidx.fragment.app.Fragment
import com.garsavex.parentapp.R

/**
 * A goals screen in its plainest form: its title.
 */
open class GoalsTitleFragment(@StringRes private val titleRes: Int) : Fragment(R.layout.fragment_goals) {

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Set on every view creation, so the title survives view rebuilds.
        view.requireViewById<TextView>(R.id.goals_title).setText(titleRes)
    }
}
