package kl

import com.garsavex.parentapp.R
import base.FragmentBackHandler
import ph.GoalsTitleFragment

/**
 * The goals screen of a logged-in parent who has no students yet.
 */
class ParentGoalsFragmentLegacy : GoalsTitleFragment(R.string.parent_goals_legacy_title), FragmentBackHandler {

    override fun shouldCloseOnBack(): Boolean = true
}
