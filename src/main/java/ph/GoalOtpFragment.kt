package ph

import com.garsavex.parentapp.R
import base.FragmentBackHandler

/**
 * Asks for the mobile number whose OTP the goals flow sends.
 */
class GoalOtpFragment : GoalsTitleFragment(R.string.goal_otp_title), FragmentBackHandler {

    override fun shouldCloseOnBack(): Boolean = true
}
