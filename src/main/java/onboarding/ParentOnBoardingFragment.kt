package onboarding

import androidx.fragment.app.Fragment
import base.FragmentBackHandler
import com.garsavex.parentapp.R

/**
 * The parent-onboarding start page (a plain page here); its container asks for a second Back
 * before it lets the screen go.
 */
class ParentOnBoardingFragment : Fragment(R.layout.fragment_parent_on_boarding), FragmentBackHandler {
    override fun shouldCloseOnBack(): Boolean = true
}
