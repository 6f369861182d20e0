package ph

import com.garsavex.parentapp.R

/**
 * One goal task; Back leaves the task screen.
 */
class GoalTaskFragment : GoalsTitleFragment(R.string.goal_task_title) {

    fun handleBack() {
        requireActivity().finish()
    }
}
