package ph

import com.garsavex.parentapp.R
import base.FragmentBackHandler

/**
 * The goals screen of a parent (or guest) that GoalsContainerActivity opens first.
 */
class ParentGoalsFragment : GoalsTitleFragment(R.string.parent_goals_title), FragmentBackHandler {

    override fun shouldCloseOnBack(): Boolean = true
}
