/*
 * A password-reset screen where the user enters an SMS code and a new password twice, then submits
 * them; it also offers a resend of the code on a 30-second countdown. Submission runs through
 * validateInputs, the terms checkbox and a network check, then hands a ResetPwdModel to
 * UserPresenter.resetPassword. Results come back through onResetResponse and onResetFailure, and
 * resend results through onOtpResponse and onOtpFailure. The mobile, token and fromScreen values
 * come from intent extras and are reused in every request and analytics event. A local "otp"
 * broadcast, registered in onResume, can fill the code field, and success opens the goals
 * container as a fresh task.
 */
package com.garsavex.parentapp.auth.ui

import android.app.AlertDialog
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.graphics.Color
import android.os.Bundle
import android.os.CountDownTimer
import android.text.TextUtils
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.TextView
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.google.android.gms.auth.api.phone.SmsRetriever
import com.google.android.material.snackbar.Snackbar
import com.garsavex.parentapp.R
import com.garsavex.parentapp.auth.model.password.ForgetPwdModel
import com.garsavex.parentapp.auth.model.password.ResetPwdModel
import com.garsavex.parentapp.auth.model.registration.RegistrationResponse
import com.garsavex.parentapp.goals.ui.GoalsContainerActivity
import com.segment.analytics.Properties
import base.BaseActivity
import jr.AnalyticsTracker
import jr.AppLogger
import kh.UserPresenter
import ph.ParentGoalsFragment
import rh.SmsBroadcastReceiver
import vj.ResetPwdBinding
import network.NetworkUtils

/**
 * Serves as the presenter's view for both the reset and the OTP callbacks, and as one click
 * listener that dispatches on view id.
 */
class ResetPwdActivity : BaseActivity(), UserPresenter.ResetView, UserPresenter.OtpView, View.OnClickListener {

    /**
     * Inflated in onCreate; the receiver, the timers and the callbacks all reach views through it,
     * so they assume onCreate has already run.
     */
    private lateinit var viewBinding: ResetPwdBinding

    private lateinit var userPresenter: UserPresenter

    /**
     * Set only by readIntentExtras; if the extra is absent it stays null, and the null is sent on
     * as is in models and analytics.
     */
    private var mobile: String? = null

    private var password: String? = null

    /**
     * Overwritten from the field text on each validateInputs call, so it holds the last submitted
     * value, not the live text.
     */
    private var otp: String? = null

    /**
     * Mirrors the checkbox through the listener set in onCreate; it starts false, so submitting is
     * refused until the box is checked.
     */
    private var termsAccepted = false

    private var token: String? = null

    private var fromScreen: String? = null

    /**
     * Replaced on each onResume and unregistered on each onPause.
     */
    private var smsReceiver: SmsBroadcastReceiver? = null

    // Fills the OTP field from the SMS message broadcast with action "otp"
    private val otpReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            // Broadcasts without an action are ignored.
            val action = intent.action ?: return
            if (action.equals("otp", ignoreCase = true)) {
                val otpMsg = intent.getStringExtra("message")
                if (otpMsg != null) {
                    try {
                        // This takes the 6-character code at indexes 4 to 9 of the message. A
                        // message shorter than 10 characters throws here, and the catch logs it
                        // and leaves the field unchanged.
                        viewBinding.otp.setText(otpMsg.substring(4, 10))
                    } catch (e: Exception) {
                        AppLogger.logException(e)
                    }

                }
            }
        }
    }

    /**
     * The progress view shown here is hidden again in onOtpResponse or onOtpFailure.
     */
    private fun resendOtp() {
        viewBinding.progress.visibility = View.VISIBLE
        resendOtpRequest()
    }

    private fun onSubmit() {
        submitReset()
    }

    private fun disableResendButton() {
        viewBinding.resendOtp.isEnabled = false
        viewBinding.resendOtp.isClickable = false
        viewBinding.resendOtp.alpha = 0.5f
    }

    private fun enableResendButton() {
        viewBinding.resendOtp.isEnabled = true
        viewBinding.resendOtp.isClickable = true
        viewBinding.resendOtp.alpha = 1.0f
    }

    /**
     * Each extra is read only when present, so a missing one leaves its field at null.
     */
    private fun readIntentExtras() {
        val intent = intent
        if (intent != null) {
            if (intent.hasExtra("mobile")) {
                mobile = intent.getStringExtra("mobile")
            }
            if (intent.hasExtra("SHORT_LIVING_TOKEN")) {
                token = intent.getStringExtra("SHORT_LIVING_TOKEN")
            }
            if (intent.hasExtra("fromScreen")) {
                fromScreen = intent.getStringExtra("fromScreen")
            }
        }
    }

    private fun setClickListeners() {
        viewBinding.resendOtp.setOnClickListener(this)
        viewBinding.submitLl.setOnClickListener(this)
        viewBinding.ppText.setOnClickListener(this)
        viewBinding.tNCText.setOnClickListener(this)
        viewBinding.password.setOnClickListener(this)
        viewBinding.confirmpwd.setOnClickListener(this)
        viewBinding.otp.setOnClickListener(this)
    }

    /**
     * Checks run in a fixed order: fields first, with errors shown inline, then terms, then
     * network. Only when all pass is progress shown and the request sent, and the answer arrives
     * in onResetResponse or onResetFailure.
     */
    private fun submitReset() {
        if (validateInputs()) {
            if (termsAccepted) {
                if (NetworkUtils.isNetworkAvailable(this)) {
                    viewBinding.progress.visibility = View.VISIBLE
                    val resetPwdModel = ResetPwdModel()
                    resetPwdModel.mobile = mobile
                    resetPwdModel.otp = otp
                    resetPwdModel.password = password
                    resetPwdModel.token = token
                    userPresenter.resetPassword(this, resetPwdModel)
                } else {
                    val internetCheckMsg = getString(R.string.internet_check_msg)
                    showSnackbar(internetCheckMsg)
                }
            } else {
                val termsAndConditionsMsg = getString(R.string.terms_and_conditions_error_msg)
                showSnackbar(termsAndConditionsMsg)
            }
        }
    }

    /**
     * On success the fail reason is passed as an empty string.
     */
    private fun trackOtpVerified(success: Boolean, failReason: String) {
        val props = Properties()
        props.put("user_mobile", mobile)
        props.put("success", success)
        props.put("fail_reason", failReason)
        props.put("from_screen", fromScreen)

        AnalyticsTracker.trackEvent(this, "otp_verified", props)
    }

    private fun openPrivacyPolicy() {
        AnalyticsTracker.openUrl(
            this,
            "https://static-docs.example/docs/v1/parentapp_pp.html",
            getString(R.string.str_privacy_policy)
        )
    }

    /**
     * Resets error text and background on all three inputs together, whichever one was tapped.
     */
    private fun clearErrors() {
        viewBinding.otp.error = null
        viewBinding.password.error = null
        viewBinding.confirmpwd.error = null
        viewBinding.otp.setBackgroundResource(R.drawable.normal_background)
        viewBinding.password.setBackgroundResource(R.drawable.normal_background)
        viewBinding.confirmpwd.setBackgroundResource(R.drawable.normal_background)
    }

    /**
     * The button is disabled and the countdown restarted before the request goes out, so it stays
     * disabled until the timer's onFinish, whatever the server answers.
     */
    private fun resendOtpRequest() {
        trackOtpRequested()
        disableResendButton()
        startResendTimer()
        val forgetPwdModel = ForgetPwdModel()
        forgetPwdModel.mobile = mobile
        forgetPwdModel.token = token
        userPresenter.forgotPassword(this, forgetPwdModel)
    }

    private fun trackOtpRequested() {
        val props = Properties()
        props.put("request_type", "Resend OTP")
        props.put("user_mobile", mobile)
        props.put("from_screen", fromScreen)
        AnalyticsTracker.trackEvent(this, "otp_requested", props)
    }


    /**
     * The context must be non-null, since it is unwrapped with !!.
     */
    private fun showResetSuccessDialog(message: String, context: Context?) {

        val builder = AlertDialog.Builder(context!!)
        // set message of alert dialog
        builder.setMessage(message)
        // set cancelable to false
        builder.setCancelable(false)
        builder.setPositiveButton(R.string.ok) { dialog, _ ->
            dialog.dismiss()
            val bundle = Bundle()
            // Tells the goals container which fragment to load, by canonical class name, and to
            // show no toolbar.
            bundle.putString("fragment_to_load", ParentGoalsFragment::class.java.canonicalName)
            bundle.putBoolean("isToolBarEnabled", false)
            val intent = GoalsContainerActivity.newIntentFromExtras(this, bundle)
            // CLEAR_TASK together with NEW_TASK drops this screen and those below it, so Back
            // cannot return to the reset form.
            intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK
            startActivity(intent)
        }

        builder.show()
    }

    /**
     * The message must be non-null. Shows a long snackbar on the container with a dismiss action,
     * yellow text and no forced capitals.
     */
    private fun showSnackbar(message: String?) {
        val snackbar =
            Snackbar.make(viewBinding.container, message!!, Snackbar.LENGTH_LONG)
        val snackbarView = snackbar.view
        snackbarView.setPadding(2, 2, 2, 2)
        snackbar.setAction(resources.getString(R.string.dismiss)) { snackbar.dismiss() }
        val snackbarView1 = snackbar.view
        val textView =
            snackbarView1.findViewById<TextView>(R.id.snackbar_text)!!
        textView.setTextColor(Color.YELLOW)
        textView.isAllCaps = false
        snackbar.show()
    }

    private fun startSmsRetriever() {
        // Starts the Play services SMS Retriever, called only after the server confirms a code was
        // sent.
        val client = SmsRetriever.getClient(this)
        client.startSmsRetriever()
    }

    /**
     * Runs 30 seconds, ticking each second; each call starts a new timer.
     */
    private fun startResendTimer() {
        object : CountDownTimer(30000, 1000) {
            override fun onTick(millisUntilFinished: Long) {

                // Shows whole seconds left by integer division, e.g. 12,400 ms left gives 12.
                viewBinding.resendOtp.text =
                    String.format(
                        getString(R.string.didn_t_receive_otp_resend_otp_seconds),
                        millisUntilFinished / 1000
                    )
            }

            /**
             * Restores the plain label and re-enables resend once the 30 seconds are up.
             */
            override fun onFinish() {
                viewBinding.resendOtp.text = getString(R.string.didn_t_receive_otp_resend_otp)
                enableResendButton()
            }
        }.start()
    }

    private fun openTermsAndConditions() {
        AnalyticsTracker.openUrl(
            this,
            "https://static-docs.example/docs/v1/parentapp_tnc.html",
            getString(R.string.str_terms_and_conditions)
        )
    }

    /**
     * Stops at the first failing check, so at most one field shows an error at a time. Example: a
     * code "12345" passes the empty check but fails the length check and gets the invalid prompt.
     */
    private fun validateInputs(): Boolean {
        otp = viewBinding.otp.text.toString()
        password = viewBinding.password.text.toString()
        val confirmPwd = viewBinding.confirmpwd.text.toString()
        if (TextUtils.isEmpty(otp)) {
            viewBinding.otp.error = resources.getString(R.string.otp_empty_prompt)
            viewBinding.otp.setBackgroundResource(R.drawable.error_background)
            return false
        } else if (otp!!.length != 6) {
            viewBinding.otp.error = resources.getString(R.string.otp_invalid_prompt)
            viewBinding.otp.setBackgroundResource(R.drawable.error_background)
            return false
        } else if (TextUtils.isEmpty(password)) {
            viewBinding.password.error = resources.getString(R.string.password_empty_prompt)
            viewBinding.password.setBackgroundResource(R.drawable.error_background)
            return false
        } else if (viewBinding.password.length() < 8) {
            viewBinding.password.error = resources.getString(R.string.password_not_valid)
            viewBinding.password.setBackgroundResource(R.drawable.error_background)
            return false
        } else if (TextUtils.isEmpty(confirmPwd)) {
            viewBinding.confirmpwd.error = resources.getString(R.string.password_empty_prompt)
            viewBinding.confirmpwd.setBackgroundResource(R.drawable.error_background)
            return false
        } else if (!TextUtils.equals(password, confirmPwd)) {
            viewBinding.confirmpwd.error = resources.getString(R.string.password_dont_prompt)
            viewBinding.confirmpwd.setBackgroundResource(R.drawable.error_background)
            return false
        }
        return true
    }

    /**
     * Records the failure with errMsg in analytics, but the user sees only a generic message, and
     * none at all while finishing.
     */
    override fun onResetFailure(errMsg: String) {
        viewBinding.progress.visibility = View.GONE
        trackOtpVerified(false, errMsg)
        if (!isFinishing) {
            val errResetPwd = resources.getString(R.string.something_went_wrong)
            showSnackbar(errResetPwd)
        }
    }

    /**
     * isMsg true means success: it is tracked and the dialog shown. Otherwise a non-empty success
     * string is shown with the attempts left; a null response only hides progress.
     */
    override fun onResetResponse(response: RegistrationResponse?) {
        viewBinding.progress.visibility = View.GONE
        if (response != null) {
            if (response.isMsg) {
                trackOtpVerified(true, "")
                val resetMessage = resources.getString(R.string.reset_password_prompt)
                showResetSuccessDialog(resetMessage, this)
            } else {
                if (!TextUtils.isEmpty(response.success) && !isFinishingOrDestroyed()) {
                    if (response.success != null && response.success.length > 0) {
                        NetworkUtils.showAttemptsLeftMessage(response.success, response.attempt_count_left, this)
                    }
                }
            }
        }
    }

    /**
     * Returns early while finishing, before touching any view.
     */
    override fun onOtpResponse(response: RegistrationResponse?) {
        if (isFinishingOrDestroyed()) return

        viewBinding.progress.visibility = View.GONE
        if (response != null) {
            // On a confirmed send, starts listening for the incoming SMS; otherwise shows the
            // server message with attempts left and disables resend.
            if (response.isMsg) {
                startSmsRetriever()
            } else {
                if (!TextUtils.isEmpty(response.success) && !isFinishingOrDestroyed()) {
                    NetworkUtils.showAttemptsLeftMessage(response.success, response.attempt_count_left, this)
                    disableResendButton()
                }
            }
        }
    }

    /**
     * Unlike reset failure, the server's own error text is passed on for display.
     */
    override fun onOtpFailure(errMsg: String) {
        viewBinding.progress.visibility = View.GONE
        if (!isFinishingOrDestroyed()) {
            NetworkUtils.showErrorMessage(errMsg, this)
        }
    }

    override fun onClick(view: View) {
        when (view.id) {
            R.id.resend_otp -> resendOtp()
            R.id.submit_ll -> onSubmit()
            R.id.pp_text -> openPrivacyPolicy()
            R.id.t_n_c_text -> openTermsAndConditions()
            // Tapping any of the three inputs clears errors on all of them.
            R.id.password,
            R.id.confirmpwd,
            R.id.otp -> clearErrors()
        }
    }

    /**
     * The binding is inflated and set first so later steps can reach views. Extras are read before
     * any request can be made, and the countdown starts on open, so the resend label first counts
     * down from 30.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewBinding = ResetPwdBinding.inflate(layoutInflater)
        setContentView(viewBinding.root)
        AnalyticsTracker.trackScreen(
            "Reset_Password_Screen",
            "Reset_Password_Screen"
        )
        // Created here; clicks and IME actions assume it exists.
        userPresenter = UserPresenter()
        val actionBar = supportActionBar
        actionBar?.hide()
        readIntentExtras()
        // Done on the confirm field submits exactly as the button does, and returning true
        // consumes the action.
        viewBinding.confirmpwd.setOnEditorActionListener { _, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_DONE) {
                submitReset()
                return@setOnEditorActionListener true
            }
            false
        }
        viewBinding.termsCheckbox.setOnCheckedChangeListener { _, isChecked -> termsAccepted = isChecked }
        startResendTimer()
        setClickListeners()
    }

    override fun onPause() {
        super.onPause()
        // The SMS receiver is unregistered on every pause. The local otp receiver is removed only
        // when finishing, so a broadcast that arrives while the screen is only paused still fills
        // the field.
        smsReceiver?.let { unregisterReceiver(it) }
        if (isFinishingOrDestroyed()) {
            val bm = LocalBroadcastManager.getInstance(this)
            bm.unregisterReceiver(otpReceiver)
        }
    }

    /**
     * Registers for the "otp" broadcast on every resume, replacing an earlier registration.
     */
    override fun onResume() {
        super.onResume()
        val bm = LocalBroadcastManager.getInstance(this)
        bm.unregisterReceiver(otpReceiver)
        bm.registerReceiver(otpReceiver, IntentFilter("otp"))
        // A new receiver is registered on each resume, matching the unregister in onPause.
        smsReceiver = SmsBroadcastReceiver.register(this)
    }

    override fun onDestroy() {
        // Unregisters regardless of what onPause did, before the superclass teardown.
        LocalBroadcastManager.getInstance(this).unregisterReceiver(otpReceiver)
        super.onDestroy()
    }

}
