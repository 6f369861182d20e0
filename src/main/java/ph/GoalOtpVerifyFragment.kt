package ph

import com.garsavex.parentapp.R
import base.FragmentBackHandler

/**
 * Takes the OTP the goals flow sent.
 */
class GoalOtpVerifyFragment : GoalsTitleFragment(R.string.goal_otp_verify_title), FragmentBackHandler {

    override fun shouldCloseOnBack(): Boolean = true
}
