/*
 * Runs the one-time-code screen: it collects a six-digit code (plus a password outside the sign-up
 * flow), sends it for verification, and then signs the user in. Submitting goes through
 * validateInputs into authPresenter.verifyOtp, whose result arrives in onRegistrationResponse; on
 * success that calls authPresenter.login, and onLoginResponse hands the token to LoginSession. The
 * resend path runs requestOtp, then onOtpResent, which starts the platform SMS retriever. A local
 * broadcast with action "otp" fills the code field automatically. Fields read from the launching
 * intent in onCreate hold the mobile, token, password and flow flag for all of these calls.
 */
package com.garsavex.parentapp.activity

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.graphics.Color
import android.os.Bundle
import android.os.CountDownTimer
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.TextView
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import base.BaseActivity
import com.google.android.gms.auth.api.phone.SmsRetriever
import com.google.android.gms.auth.api.phone.SmsRetrieverClient
import com.google.android.material.snackbar.Snackbar
import com.garsavex.parentapp.R
import com.garsavex.parentapp.auth.LoginSession
import com.garsavex.parentapp.auth.data.model.LoginRequestModel
import com.garsavex.parentapp.auth.model.login.LoginResponse
import com.garsavex.parentapp.auth.model.login.UserLoginData
import com.garsavex.parentapp.auth.model.otp.ResendOTPModel
import com.garsavex.parentapp.auth.model.password.ForgetPwdModel
import com.garsavex.parentapp.auth.model.registration.RegistrationResponse
import com.garsavex.parentapp.auth.ui.ForgotPwdActivity
import com.garsavex.parentapp.language.ui.LanguageActivity
import com.segment.analytics.Properties
import databinding.ActivityOtpBinding
import network.NetworkUtils
import kh.UserPresenter
import jr.AnalyticsTracker
import jr.AppLogger
import rh.SmsBroadcastReceiver
import utils.SharedPreferenceManager

/**
 * Receives presenter callbacks for three views (login, registration, resend), so one activity
 * instance handles every network result of this screen.
 */
class OtpActivity : BaseActivity(), UserPresenter.LoginView,
    UserPresenter.RegistrationView, UserPresenter.ResendOtpView {
    private lateinit var binding: ActivityOtpBinding
    /**
     * True hides the password inputs and uses the password passed in by the caller instead of one
     * typed here.
     */
    private var isSignUpFlow = false
    private var mobile: String? = null
    private var otp: String? = null
    private var password: String? = null
    private var email: String? = null
    private var parentName: String? = null
    private var fromScreen: String? = null
    private var authPresenter: UserPresenter? = null

    /**
     * Sent with both verification and resend requests when present; on verification it is only set
     * if non-null.
     */
    private var shortLivingToken: String? = null
    /**
     * Stays false until the first manual resend; trackOtpRequested reads it to label requests
     * "Natural" or "Resend".
     */
    private var isResendRequested = false
    /**
     * Replaced on every resume and unregistered on every pause, so it is registered only while the
     * screen is in the foreground.
     */
    private var smsReceiver: SmsBroadcastReceiver? = null

    /**
     * Listens on the local broadcast manager for action "otp"; any other action, or a missing or
     * null "message" extra, is ignored without changing the field.
     */
    private val otpReceiver: BroadcastReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            if (intent.action == null) {
                return
            }
            // Extract the sent message from the broadcast.
            if (intent.action.equals("otp", ignoreCase = true)) {
                if (intent.hasExtra("message")) {
                    val message = intent.getStringExtra("message")
                    if (message != null) {
                        try {
                            // Takes the 6-character code at indexes 4 to 9 of the message (after
                            // "<#> "), so the text must be at least 10 characters long. A shorter
                            // message throws, and the exception is only logged.
                            val otp = message.substring(4, 10)
                            binding.etOtp.setText(otp)
                        } catch (e: Exception) {
                            AppLogger.logError(e)
                        }
                    }
                }
            }
        }
    }

    /**
     * Sets up the screen in a fixed order: the extras must be read before the views are switched,
     * because isSignUpFlow decides which password views show, and before tracking, which sends
     * mobile and fromScreen.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityOtpBinding.inflate(layoutInflater)
        setContentView(binding.root)
        AnalyticsTracker.logEvent("Otp_Verification_Screen", "Otp_Verification_Screen")

        authPresenter = UserPresenter()
        supportActionBar?.hide()

        val sharedPrefs = SharedPreferenceManager.getInstance()
        readIntentExtras()
        // Starts the 30-second lockout on the resend link straight away, so a code cannot be
        // re-requested right after the first one was sent.
        startResendTimer()
        if (isSignUpFlow) {
            hideViews()
        } else {
            showViews()
        }
        // The keyboard's Done action submits like the Continue button; other IME actions return
        // false so default handling still runs.
        binding.etOtp.setOnEditorActionListener { _, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_DONE) {
                submitOtp()
                return@setOnEditorActionListener true
            }
            false
        }

        // Runs with isResendRequested still false, so this first event is labelled "Natural".
        trackOtpRequested()
        trackOtpScreenViewed()
        // The progress bar shown here is hidden again in onOtpResent, or in onError or
        // onRequestFailed.
        binding.tvResendOtp.setOnClickListener {
            binding.progressBar.visibility = View.VISIBLE
            requestOtp()
        }
        binding.btnContinue.setOnClickListener{
           submitOtp()
       }
        // Leaves this flow entirely: after the analytics event it opens the password-reset screen
        // and finishes this activity, so back navigation does not return here.
        binding.tvForgotPassword.setOnClickListener {
            val event = Properties()
            event.put("user_mobile", mobile)
            AnalyticsTracker.trackEvent(this,"BUTTON_FORGOT_PASSWORD", event)
            val intent = Intent(this@OtpActivity, ForgotPwdActivity::class.java)
            startActivity(intent)
            finish()
        }
        binding.etPassword.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(
                s: CharSequence?,
                start: Int,
                count: Int,
                after: Int
            ) {
            }

            override fun onTextChanged(
                s: CharSequence?,
                start: Int,
                before: Int,
                count: Int
            ) {
                // The password field is hidden in the sign-up flow, so its inline error is only
                // updated when the field is in use.
                if (!isSignUpFlow) {
                    if (TextUtils.isEmpty(s.toString())) {
                        binding.etPassword.error =
                            resources.getString(R.string.password_empty_prompt)
                        binding.etPassword.setBackgroundResource(R.drawable.error_background)
                    } else {
                        binding.etPassword.error = null
                        binding.etPassword.setBackgroundResource(R.drawable.normal_background)
                    }
                }
            }

            override fun afterTextChanged(s: Editable?) {}
        })
        binding.etOtp.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(
                s: CharSequence?,
                start: Int,
                count: Int,
                after: Int
            ) {
            }

            override fun onTextChanged(
                s: CharSequence?,
                start: Int,
                before: Int,
                count: Int
            ) {
                // Shows the inline error as soon as the field is cleared, and removes it again
                // once any character is typed; the length check happens only in validateInputs.
                if (TextUtils.isEmpty(s.toString())) {
                    binding.etOtp.error = resources.getString(R.string.otp_empty_prompt)
                    binding.etOtp.setBackgroundResource(R.drawable.error_background)
                } else {
                    binding.etOtp.error = null
                    binding.etOtp.setBackgroundResource(R.drawable.normal_background)
                }
            }

            override fun afterTextChanged(s: Editable?) {}
        })
        val tvVariantLabelCurrent = binding.tvLanguage
        tvVariantLabelCurrent.setOnClickListener(View.OnClickListener {
            val intent = Intent(
                this@OtpActivity,
                LanguageActivity::class.java
            )
            intent.putExtra("forResult", true)
            intent.putExtra("fromScreen", "Login Flow")
            // Opens the language picker with request code 1 and the extras "forResult" true and
            // "fromScreen" "Login Flow".
            startActivityForResult(
                intent, 1
            )
        })
    }

    /**
     * Copies each extra only when it is present, so a missing extra leaves the field at its
     * default (null, or false for isSignUpFlow); a null intent skips them all.
     */
    private fun readIntentExtras(): Unit? {
        val intent = intent ?: return Unit
        if (intent.hasExtra("mobile")) {
            mobile = intent.getStringExtra("mobile")
        }
        if (intent.hasExtra("SHORT_LIVING_TOKEN")) {
            shortLivingToken = intent.getStringExtra("SHORT_LIVING_TOKEN")
        }
        if (intent.hasExtra("password")) {
            password = intent.getStringExtra("password")
        }
        if (intent.hasExtra("email")) {
            email = intent.getStringExtra("email")
        }
        if (intent.hasExtra("parentName")) {
            parentName = intent.getStringExtra("parentName")
        }
        if (intent.hasExtra("fromScreen")) {
            fromScreen = intent.getStringExtra("fromScreen")
        }
        // The sign-up flag is carried under the key "QUESTION_POSITION"; the default false means
        // the password inputs are shown.
        if (intent.hasExtra("QUESTION_POSITION")) {
            isSignUpFlow = intent.getBooleanExtra("QUESTION_POSITION", false)
        }
        if (intent.hasExtra("IS_REGISTRATION")) {
            val isRegistration = intent.getBooleanExtra("IS_REGISTRATION", false)
        }
        return Unit
    }

    private fun hideViews() {
        binding.progressBar.visibility = View.GONE
        binding.tvPasswordLabel.visibility = View.GONE
        binding.passwordLayout.visibility = View.GONE
        binding.tvForgotPassword.visibility = View.GONE
    }

    /**
     * Two analytics events, including the registration-complete one, are sent on every tap, even
     * when validation then fails and no request is made.
     */
    private fun submitOtp() {
        val event = Properties()
        event.putValue("verify_otp_continue_tapped", "verify_otp_continue_tapped")
        AnalyticsTracker.trackEvent(applicationContext,"verify_otp_continue_tapped", event)
        trackRegistrationComplete()
        if (validateInputs()) {
            AnalyticsTracker.logEvent("otp_verify_button_click", "otp_verify_button_click")
            binding.progressBar.visibility = View.VISIBLE
            val loginRequestModel = UserLoginData()
            loginRequestModel.mobile = mobile
            loginRequestModel.otp = otp
            // signUpResend is sent as the inverse of isSignUpFlow, so it is true on the password
            // path and false in the sign-up flow.
            loginRequestModel.signUpResend = !isSignUpFlow
            shortLivingToken?.let {
                loginRequestModel.token = it
            }
            // The result comes back through onRegistrationResponse, or through onVerifyError,
            // onError or onRequestFailed.
            authPresenter?.verifyOtp(this, loginRequestModel)
        }
    }

    /**
     * Returns true only when a password and a code of exactly six characters are present, and
     * shows a snackbar for the first failed check. It also stores the typed values in the password
     * and otp fields that the requests later read.
     */
    private fun validateInputs(): Boolean {
        // Outside the sign-up flow, a password made only of whitespace or control characters (each
        // <= ' ') is rejected; otherwise the typed text replaces any password from the intent.
        if (!isSignUpFlow) {
            if (binding.etPassword.getText() == null) {
                showSnackbar(getString(R.string.password_empty_prompt))
                return false
            }
            val password_edittext = binding.etPassword.getText().toString()
            if (password_edittext.trim { it <= ' ' }.isEmpty()) {
                showSnackbar(getString(R.string.password_empty_prompt))
                return false
            }
            password = binding.etPassword.getText().toString()
        }
        otp = binding.etOtp.getText().toString()
        // In the sign-up flow this checks the password that came from the intent, so a missing
        // "password" extra blocks submission with the password prompt.
        if (TextUtils.isEmpty(password)) {
            showSnackbar(getString(R.string.password_empty_prompt))
            return false
        }
        if (TextUtils.isEmpty(otp)) {
            showSnackbar(getString(R.string.otp_prompt))
            return false
        }
        // The length counts characters, not digits: "12345" (5) fails with valid_otp_prompt, while
        // any six characters pass here.
        return if (otp!!.length != 6) {
            showSnackbar(getString(R.string.valid_otp_prompt))
            false
        } else true
    }

    /**
     * Handles the result of verifyOtp. The response's success field carries the failure text,
     * which is both logged as the fail reason and shown to the user.
     */
    override fun onRegistrationResponse(response: RegistrationResponse?) {
        if (isFinishingOrDestroyed()) {
            return
        }
        // On success, signs in straight away with the mobile and password held by this screen. If
        // the response is null and has no success text, the progress bar is hidden and a generic
        // error is shown.
        if (response != null && response.isMsg) {
            trackOtpVerified(true, "")
            val loginRequestModel = LoginRequestModel()
            loginRequestModel.mobile = mobile
            loginRequestModel.password = password
            authPresenter?.login(this, loginRequestModel)
        } else if (!TextUtils.isEmpty(response?.success)) {
            response?.success?.let { trackOtpVerified(false, it) }
            binding.progressBar.visibility = View.GONE
            response?.success?.let { showSnackbar(it) }
        } else {
            binding.progressBar.visibility = View.GONE
            showSnackbar(resources.getString(R.string.something_went_wrong))
        }
    }

    /**
     * Hides the progress bar and shows the text only when it is non-null; a null error just hides
     * the bar. It does nothing once the activity is finishing or destroyed.
     */
    override fun onError(error: String?) {
        if (isFinishingOrDestroyed()) {
            return
        }
        binding!!.progressBar.visibility = View.GONE
        error?.let { showSnackbar(it) }
    }

    /**
     * Shows and logs the same generic text, so verification failures of this kind are reported as
     * "something went wrong".
     */
    override fun onRequestFailed() {
        if (isFinishingOrDestroyed()) {
            return
        }
        binding!!.progressBar.visibility = View.GONE
        showSnackbar(resources.getString(R.string.something_went_wrong))
        trackOtpVerified(false, resources.getString(R.string.something_went_wrong))
    }

    /**
     * The second step after a successful verification. A failed or null response is passed to
     * onError with its msg, so a null msg only hides the progress bar.
     */
    override fun onLoginResponse(loginResponse: LoginResponse?) {
        if (isFinishingOrDestroyed()) {
            return
        }
        binding.progressBar.visibility = View.GONE
        if (loginResponse != null && loginResponse.success) {
            // Starts the signed-in session with the returned token and the mobile read from the
            // intent.
            LoginSession.start(this, loginResponse.token, mobile)
        } else {
            onError(loginResponse?.msg)
        }
    }

    /**
     * The from_screen value is always the literal "Registration Flow" here, whatever fromScreen
     * holds.
     */
    private fun trackOtpScreenViewed() {
        val event = Properties()
        event.put("user_mobile", mobile)
        event.put("from_screen", "Registration Flow")
        AnalyticsTracker.trackEvent(this,"otp_screen_viewed", event)
    }

    private fun showViews() {
        binding.progressBar.visibility = View.GONE
        binding.tvPasswordLabel.visibility = View.VISIBLE
        binding.passwordLayout.visibility = View.VISIBLE
        binding.tvForgotPassword.visibility = View.VISIBLE
    }

    /**
     * Attaches the snackbar to the container view with a long duration, a dismiss action and
     * yellow, mixed-case text; the text view lookup uses the material library's snackbar_text id.
     */
    private fun showSnackbar(message: String) {
        val snackbar = Snackbar
            .make(binding.container, message, Snackbar.LENGTH_LONG)
        snackbar.view.setPadding(2, 2, 2, 2)
        snackbar.setAction(resources.getString(R.string.dismiss)) { v -> snackbar.dismiss() }
        val sbView = snackbar.view
        val textView = sbView.findViewById<TextView>(R.id.snackbar_text)!!
        textView.setTextColor(Color.YELLOW)
        textView.isAllCaps = false
        snackbar.show()
    }

    override fun onResume() {
        super.onResume()
        // This runs on every resume. Any earlier registration is removed first, and the receiver
        // stays registered while the activity is merely paused until it is destroyed.
        LocalBroadcastManager.getInstance(this).unregisterReceiver(otpReceiver)
        LocalBroadcastManager.getInstance(this).registerReceiver(
            otpReceiver, IntentFilter("otp")
        )
        // Creates a new SMS receiver on every resume; it is paired with the unregister call in
        // onPause.
        smsReceiver = SmsBroadcastReceiver.register(this)
    }

    /**
     * The local otpReceiver is only dropped here when the activity is finishing; a plain pause
     * keeps it so a code arriving in the background can still fill the field.
     */
    override fun onPause() {
        super.onPause()
        smsReceiver?.let { unregisterReceiver(it) }
        if (isFinishing && otpReceiver != null) {
            LocalBroadcastManager.getInstance(this).unregisterReceiver(otpReceiver)
        }
    }

    override fun onDestroy() {
        LocalBroadcastManager.getInstance(this).unregisterReceiver(otpReceiver)
        super.onDestroy()
    }

    private fun startSmsRetriever() {
        val client: SmsRetrieverClient = SmsRetriever.getClient(this)
        client.startSmsRetriever()
    }

    /**
     * Disables the resend link, then counts down 30 s in 1 s ticks. Each tick shows the whole
     * seconds left, for example 29500 ms / 1000 = 29. When the count ends the link is re-enabled
     * and shows its plain text. Each call creates and starts a new timer.
     */
    private fun startResendTimer() {
        disableResendButton()
        val mCountDownTimer: CountDownTimer = object : CountDownTimer(30000, 1000) {
            override fun onTick(millisUntilFinished: Long) {
                val message = String.format(
                    getString(R.string.didn_t_receive_otp_resend_otp_seconds),
                    millisUntilFinished / 1000
                )
                binding!!.tvResendOtp.text = message
            }

            override fun onFinish() {
                binding.tvResendOtp.text = getString(R.string.didn_t_receive_otp_resend_otp)
                enableResendButton()
            }
        }
        mCountDownTimer.start()
    }

    /**
     * Sets isResendRequested before tracking so the event says "Resend", restarts the lockout
     * timer, and asks for a new code of type "signup" with the stored mobile and token; the answer
     * arrives in onOtpResent.
     */
    private fun requestOtp() {
        isResendRequested = true
        trackOtpRequested()
        disableResendButton()
        startResendTimer()
        val forgetPwdModel = ForgetPwdModel()
        forgetPwdModel.mobile = mobile
        forgetPwdModel.type = "signup"
        forgetPwdModel.token = shortLivingToken
        authPresenter?.requestOtp(this, forgetPwdModel)
    }

    /**
     * On success, starts the SMS retriever so the incoming code can be picked up and broadcast to
     * otpReceiver. On failure with a message, it shows the error with the remaining attempt count
     * and disables the resend link.
     */
    override fun onOtpResent(resendOTPModel: ResendOTPModel?) {
        if (isFinishingOrDestroyed()) {
            return
        }
        binding.progressBar.visibility = View.GONE
        if (resendOTPModel != null && resendOTPModel.isSuccess) {
            startSmsRetriever()
        } else if (!TextUtils.isEmpty(resendOTPModel?.msg) && !isFinishing) {
            NetworkUtils.showErrorWithAttempts(resendOTPModel?.msg, resendOTPModel!!.attemptCountLeft, this)
            disableResendButton()
        }
    }

    /**
     * Hides the progress bar and then passes the verification error text to
     * NetworkUtils.showErrorMessage, unless the activity is finishing or destroyed.
     */
    override fun onVerifyError(errorMsg: String?) {
        binding.progressBar.visibility = View.GONE
        if (isFinishingOrDestroyed()) {
            return
        }
        NetworkUtils.showErrorMessage(errorMsg, this)
    }

    /**
     * Greys the link to half opacity and blocks clicks; enableResendButton reverses all three
     * settings.
     */
    private fun disableResendButton() {
        binding.tvResendOtp.isEnabled = false
        binding.tvResendOtp.isClickable = false
        binding.tvResendOtp.alpha = 0.5f
    }

    private fun enableResendButton() {
        binding.tvResendOtp.isEnabled = true
        binding.tvResendOtp.isClickable = true
        binding.tvResendOtp.alpha = 1.0f
    }

    /**
     * Sends the mobile, email and parent name from the intent with from_screen fixed to "Login
     * Flow"; it is called on every Continue tap.
     */
    private fun trackRegistrationComplete() {
        val event = Properties()
        event.put("user_mobile", mobile)
        event.put("user_email", email)
        event.put("user_name", parentName)
        event.put("from_screen", "Login Flow")
        AnalyticsTracker.trackEvent(applicationContext,"registration_complete_continue_tapped", event)
    }

    /**
     * Sends the request type, mobile and fromScreen from the intent. It runs once in onCreate and
     * again on each resend.
     */
    private fun trackOtpRequested() {
        val event = Properties()
        val success_param: String = if (isResendRequested) "Resend" else "Natural"
        event.put("request_type", success_param)
        event.put("user_mobile", mobile)
        event.put("from_screen", fromScreen)
        AnalyticsTracker.trackEvent(this,"otp_requested", event)
    }

    /**
     * Sends through AnalyticsTracker.sendEvent rather than trackEvent; an empty failureReason is
     * passed when verification succeeds.
     */
    private fun trackOtpVerified(success: Boolean, failureReason: String?) {
        val event = Properties()
        event.put("user_mobile", mobile)
        event.put("success", success)
        event.put("fail_reason", failureReason)
        event.put("from_screen", fromScreen)
        AnalyticsTracker.sendEvent(this,"otp_verified", event)
    }

}
