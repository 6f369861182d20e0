/*
 * Collects a mobile number, validates it and asks UserPresenter to send a forgot-password OTP,
 * then opens ResetPwdActivity when the reply says a message was sent. The activity is the
 * presenter's OtpView, so the result comes back through onOtpRequestSuccess or
 * onOtpRequestFailure. requestOtp locks the submit button and shows progress before the call, and
 * both callbacks undo that. The typed number and the short-living token from the launching intent
 * are passed on as extras.
 */
package com.garsavex.parentapp.auth.ui

import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.TextView
import com.google.android.material.snackbar.Snackbar
import com.garsavex.parentapp.R
import com.garsavex.parentapp.auth.model.password.ForgetPwdModel
import com.garsavex.parentapp.auth.model.registration.RegistrationResponse
import com.segment.analytics.Properties
import base.BaseActivity
import com.google.android.gms.auth.api.phone.SmsRetriever
import jr.AnalyticsTracker
import utils.SharedPreferenceManager
import kh.UserPresenter
import vj.ForgotPwdBinding
import network.NetworkUtils

class ForgotPwdActivity : BaseActivity(), UserPresenter.OtpView {

    private lateinit var viewBinding: ForgotPwdBinding

    private var intent: Intent? = null
    private var mobile: String? = null
    /**
     * Null when the launching intent has no SHORT_LIVING_TOKEN extra; sent as ForgetPwdModel.token
     * and forwarded to ResetPwdActivity.
     */
    private var shortLivingToken: String? = null

    private lateinit var userPresenter: UserPresenter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        viewBinding = ForgotPwdBinding.inflate(layoutInflater)
        setContentView(viewBinding.root)

        AnalyticsTracker.trackScreen("Forgot_Password_Screen", "Forgot_Password_Screen")

        userPresenter = UserPresenter()

        // The trim predicate drops spaces and control characters at both ends of the stored
        // number.
        val savedMobile = SharedPreferenceManager.getInstance().getMobile().trim { it <= ' ' }

        supportActionBar?.apply {
            hide()
        }

        readIntentExtras()

        // Prefills from preferences, not from the intent's mobile extra; requestOtp replaces the
        // mobile field with this text anyway.
        viewBinding.mobileInput.setText(savedMobile)

        // Returning false leaves the action unconsumed, so the keyboard's default Done handling
        // still runs. Unlike the button, this path does not clear an earlier error first.
        viewBinding.mobileInput.setOnEditorActionListener { v, id, event ->
            if (id == EditorInfo.IME_ACTION_DONE) {
                requestOtp()
            }
            false
        }
        viewBinding.submitButton.setOnClickListener {
            clearMobileError()
            requestOtp()
        }
        viewBinding.mobileInput.addTextChangedListener(object : TextWatcher {

            override fun beforeTextChanged(charSequence: CharSequence?, start: Int, count: Int, after: Int) {

            }

            // Gives live feedback for emptiness only; the 10-character minimum is checked later in
            // validateMobile.
            override fun onTextChanged(charSequence: CharSequence?, start: Int, before: Int, count: Int) {
                if (TextUtils.isEmpty(charSequence.toString())) {
                    viewBinding.mobileInput.error = resources.getString(R.string.mobile_empty_prompt)
                    viewBinding.mobileInput.setBackgroundResource(R.drawable.error_background)
                } else {
                    viewBinding.mobileInput.error = null
                    viewBinding.mobileInput.setBackgroundResource(R.drawable.normal_background)
                }
            }

            override fun afterTextChanged(editable: Editable?) {

            }
        })
    }

    private fun readIntentExtras() {
        intent = getIntent()
        intent?.let {
            if (it.hasExtra("mobile")) {
                mobile = it.getStringExtra("mobile")
            }
            if (it.hasExtra("SHORT_LIVING_TOKEN")) {
                shortLivingToken = it.getStringExtra("SHORT_LIVING_TOKEN")
            }
        }
    }

    private fun requestOtp() {

        // The input text wins over any number read from the intent extras.
        mobile = viewBinding.mobileInput.text.toString()

        if (validateMobile()) {

            if (NetworkUtils.isNetworkAvailable(this)) {

                // Locking the button blocks repeat requests while one is pending; each callback
                // restores it and resets its label.
                viewBinding.submitButton.isEnabled = false
                viewBinding.submitButton.setText(R.string.processing)
                viewBinding.progressBar.visibility = View.VISIBLE
                val forgetPwdModel = ForgetPwdModel()
                forgetPwdModel.mobile = mobile
                forgetPwdModel.token = shortLivingToken

                val props = Properties()
                props.put("request_type", "Normal OTP")
                props.put("user_mobile", mobile)
                props.put("from_screen", "Forgot Password")
                AnalyticsTracker.trackEvent(this, "otp_requested", props)

                userPresenter.requestForgotPasswordOtp(this, forgetPwdModel)
            } else {
                val snackbar_msg = getString(R.string.internet_check_msg)
                showSnackbar(snackbar_msg)
            }
        }
    }

    private fun clearMobileError() {
        viewBinding.mobileInput.error = null
        viewBinding.mobileInput.setBackgroundResource(R.drawable.normal_background)
    }

    private fun showSnackbar(message: String) {
        val snackbar = Snackbar.make(viewBinding.container, message, Snackbar.LENGTH_LONG)
        snackbar.view.setPadding(2, 2, 2, 2)
        snackbar.setAction(resources.getString(R.string.dismiss), View.OnClickListener {
            snackbar.dismiss()
        })
        // The non-null assertion throws if the Snackbar layout has no view with the snackbar_text
        // id.
        val textView = snackbar.view.findViewById<TextView>(R.id.snackbar_text)!!
        textView.setTextColor(Color.YELLOW)
        textView.isAllCaps = false
        snackbar.show()
    }

    /**
     * Starts listening for an incoming SMS; it runs only on a successful reply, just before
     * ResetPwdActivity opens.
     */
    private fun startSmsRetriever() {
        val client = SmsRetriever.getClient(this)
        client.startSmsRetriever()
    }

    private fun validateMobile(): Boolean {
        // Whitespace-only input such as three spaces passes isEmpty but fails the trim check, so
        // the empty prompt is shown. Input like "98765" (length 5) gets the length prompt. Length
        // counts untrimmed characters, and there is no upper bound or digit check.
        return if (!TextUtils.isEmpty(mobile) && mobile?.trim()?.isEmpty() == false) {

            if (mobile?.let { it.length < 10 } == true) {
                viewBinding.mobileInput.error = resources.getString(R.string.mobile_lenght_prompt)
                viewBinding.mobileInput.setBackgroundResource(R.drawable.error_background)
                return false
            }

            true
        } else {
            viewBinding.mobileInput.error = resources.getString(R.string.mobile_empty_prompt)
            viewBinding.mobileInput.setBackgroundResource(R.drawable.error_background)
            false
        }
    }

    override fun onOtpRequestSuccess(registration: RegistrationResponse?) {

        // The reply can arrive after the screen is closing, and touching the views then is
        // skipped.
        if (isFinishingOrDestroyed()) return

        viewBinding.progressBar.visibility = View.GONE
        viewBinding.submitButton.isEnabled = true
        viewBinding.submitButton.setText(R.string.auth_send_otp)
        // A null response or a false isMsg skips navigation. finish removes this screen from the
        // back stack.
        if (registration != null && registration.isMsg) {

            startSmsRetriever()
            val verifyIntent = Intent(this, ResetPwdActivity::class.java)
            verifyIntent.putExtra("mobile", mobile)
            verifyIntent.putExtra("SHORT_LIVING_TOKEN", shortLivingToken)
            verifyIntent.putExtra("fromScreen", "Forgot Password")
            startActivity(verifyIntent)
            finish()

        } else if (!TextUtils.isEmpty(registration?.success) && !isFinishingOrDestroyed() && registration != null) {
            // Runs only for a non-null response with non-empty success text. If that text is also
            // empty, the button reset is the only visible result.
            NetworkUtils.showAttemptsLeftMessage(registration.success,
                registration.attempt_count_left, this)
        }
    }

    /**
     * The message argument is not displayed; a fixed string is shown instead.
     */
    override fun onOtpRequestFailure(message: String?) {

        if (isFinishingOrDestroyed()) return

        viewBinding.progressBar.visibility = View.GONE
        viewBinding.submitButton.isEnabled = true
        viewBinding.submitButton.setText(R.string.auth_send_otp)
        if (!isFinishingOrDestroyed()) {
            val snackbar_msg = resources.getString(R.string.something_went_wrong)
            showSnackbar(snackbar_msg)
        }
    }
}
