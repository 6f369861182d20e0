/*
 * Verifies a login code for the mobile number in the arguments and starts the session on success.
 * OTPLoginViewModel is built with the next-attempt time and drives a countdown and a resend
 * switch, which the resend text follows. A local broadcast receiver, registered only between
 * onStart and onStop, fills the code field from an incoming SMS. Continue checks the code's length
 * before calling login, and resend asks for a new code, restarting the SMS retriever once that
 * code is sent.
 */
package ph

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Bundle
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.garsavex.parentapp.R
import com.garsavex.parentapp.auth.ui.viewmodel.OTPLoginViewModel
import com.garsavex.parentapp.goals.ui.GoalsContainerActivity
import base.FragmentBackHandler
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import resource.ResourceStatus

/**
 * Takes the login code the server sent (OTPLoginViewModel): the code fills itself in from the "otp"
 * broadcast, resend opens when the countdown ends, and a valid code logs the parent in.
 */
class GoalOtpVerifyFragment : Fragment(R.layout.fragment_goal_otp_verify), FragmentBackHandler {
    /**
     * The argument is read when the view model is first used, so the arguments must hold
     * "nextAttemptInMillis" by then; a missing key gives 0.
     */
    private val viewModel: OTPLoginViewModel by viewModel {
        parametersOf(requireArguments().getLong("nextAttemptInMillis"))
    }
    /**
     * Set in onViewCreated, which runs before onStart, so the receiver registered in onStart never
     * sees it unset.
     */
    private lateinit var otp: EditText

    private val otpReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            // the SMS reads "<#> " and then the 6-digit code
            val sms = intent.getStringExtra("message")
            // The length check keeps substring(4, 10) in range. For example, "<#> 123456 ..."
            // gives "123456", and a shorter message is ignored.
            if (sms != null && sms.length >= 10) otp.setText(sms.substring(4, 10))
        }
    }

    override fun shouldCloseOnBack(): Boolean = true

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val mobile = requireArguments().getString("mobile").orEmpty()
        otp = view.requireViewById(R.id.et_otp)
        val message = view.requireViewById<TextView>(R.id.message)
        val resend = view.requireViewById<TextView>(R.id.tv_resend_otp)
        // Integer division shows whole seconds, so 45900 ms reads as 45. Zero or less leaves the
        // text to the resend observer.
        viewModel.getCountDown().observe(viewLifecycleOwner) { millis ->
            if (millis > 0) resend.text = getString(R.string.didn_t_receive_otp_resend_otp_seconds, millis / 1000)
        }
        viewModel.isResendEnable().observe(viewLifecycleOwner) { enabled ->
            resend.isEnabled = enabled
            if (enabled) resend.setText(R.string.didn_t_receive_otp_resend_otp)
        }
        viewModel.getOtpData().observe(viewLifecycleOwner) { result ->
            if (result?.status == ResourceStatus.SUCCESS) {
                (requireActivity() as GoalsContainerActivity).startSmsRetriever()
            } else {
                result?.let { message.text = errorText(it) }
            }
        }
        viewModel.getLoginData().observe(viewLifecycleOwner) { loggedIn(it, mobile, message) }
        resend.setOnClickListener {
            message.text = null
            viewModel.resend(mobile, "", "login")
        }
        view.requireViewById<View>(R.id.btn_continue).setOnClickListener {
            val code = otp.text.toString()
            // Only a six-character code reaches login, and the message is cleared in that case.
            message.text = when {
                code.isEmpty() -> getString(R.string.otp_empty_prompt)
                code.length != 6 -> getString(R.string.otp_invalid_prompt)
                else -> null.also { viewModel.login(mobile, "", code) }
            }
        }
    }

    override fun onStart() {
        super.onStart()
        // Registered here and removed in onStop, so a code arriving while the screen is stopped is
        // not written into the field.
        LocalBroadcastManager.getInstance(requireContext()).registerReceiver(otpReceiver, IntentFilter("otp"))
    }

    override fun onStop() {
        super.onStop()
        LocalBroadcastManager.getInstance(requireContext()).unregisterReceiver(otpReceiver)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The view model outlives the view, so its own teardown runs with each view destruction.
        viewModel.onDestroyed()
    }
}
