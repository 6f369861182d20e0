package tk

import com.garsavex.parentapp.R
import ph.GoalsTitleFragment

/**
 * The goals landing screen GoalsContainerActivity shows when no fragment is named.
 */
class GoalsLandingFragment : GoalsTitleFragment(R.string.goals_landing_title) {

    /** Back on the landing screen closes the goals screen. */
    fun handleBackPressed() {
        activity?.finish()
    }

    companion object {
        @JvmStatic
        fun newInstance() = GoalsLandingFragment()
    }
}
