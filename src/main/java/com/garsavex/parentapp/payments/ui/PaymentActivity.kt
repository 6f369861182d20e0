/*
 * Runs one payment from start to result: it reads an InitialisePaymentRequest from the launching
 * intent and asks PaymentPresenter to initialise an order. On success it opens Razorpay Checkout
 * with the returned order details. Checkout reports back through onPaymentSuccess or
 * onPaymentError, and both send the outcome to the presenter for verification. onVerifyResponse
 * then sets the activity result and finishes, or leaves an error state on screen. Every UI change
 * goes through setPaymentState, whose last value in paymentStatus decides what the retry button
 * does. analyticsEvent and analyticsParams are shared by all tracking calls and are cleared before
 * each reuse.
 */
package com.garsavex.parentapp.payments.ui

import android.graphics.Color
import android.graphics.Paint
import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import com.airbnb.lottie.LottieDrawable
import com.google.android.material.snackbar.Snackbar
import com.garsavex.parentapp.R
import com.garsavex.parentapp.customdialog.LeadCustomAlertDialog
import com.garsavex.parentapp.payments.model.InitialisePaymentRequest
import com.garsavex.parentapp.payments.model.InitialisePaymentResponse
import com.garsavex.parentapp.payments.model.VerifyPaymentRequest
import com.garsavex.parentapp.payments.model.VerifyPaymentResponse
import com.razorpay.Checkout
import com.razorpay.PaymentData
import com.razorpay.PaymentResultWithDataListener
import com.segment.analytics.Properties
import util.AnalyticsConstants
import jr.AnalyticsTracker
import jr.AppLogger
import utils.SharedPreferenceManager
import org.json.JSONObject
import logging.DebugLog
import contract.PaymentView
import presenter.PaymentPresenter
import databinding.PaymentActivityBinding
import network.NetworkUtils

/**
 * Acts as the Checkout result listener, the dialog action callback and the presenter's view, so
 * gateway, dialog and network results all arrive at this one instance.
 */
class PaymentActivity : AppCompatActivity(), PaymentResultWithDataListener,
    LeadCustomAlertDialog.ActionCallback, PaymentView {

    private lateinit var binding: PaymentActivityBinding


    /**
     * gatewayType and schoolId are copied from the request in startPayment so verifyPayment can
     * send them back with the gateway result.
     */
    private var gatewayType = 0
    private var schoolId = 0
    private lateinit var sharedPreferenceManager: SharedPreferenceManager
    private val screenName = "Payment Screen"
    /**
     * Holds the charged amount in the smallest currency unit once openCheckout has run; until then
     * it is 0f.
     */
    private var paymentAmount: Float? = 0f
    private var productCode: Int? = 0
    private var studentAdmissionId: Int? = 0
    private var isOpenSchoolUser: Boolean? = false
    private var fromScreen: String? = ""
    private val paymentPresenter = PaymentPresenter()
    /**
     * Last state given to setPaymentState, read by the retry button.
     */
    private var paymentStatus = ""
    /**
     * Both analytics containers are shared across events, so each use clears them first to avoid
     * carrying keys from an earlier event.
     */
    private var analyticsParams = HashMap<String, String>()
    private val analyticsEvent = Properties()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = PaymentActivityBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // initialise must run first: it attaches this view to the presenter and sets
        // sharedPreferenceManager, which openCheckout reads.
        initialise()
        startPayment()

        binding.retryButton.setOnClickListener {
            handleRetry(paymentStatus)
        }

        binding.closeText.setOnClickListener {
            finish()
        }
    }

    /**
     * Only the two states below restart the flow; any other status, including
     * PAYMENT_ERROR_VERIFICATION, makes the tap do nothing beyond the analytics event. For
     * example, after onVerifyFailure the status is PAYMENT_ERROR_GATEWAY, so a tap calls
     * startPayment and a new order is initialised.
     */
    private fun handleRetry(paymentStatus: String) {
        analyticsParams.clear()
        AnalyticsTracker.trackEvent(this, "payment_retry_tapped", AnalyticsTracker.toProperties(analyticsParams))

        when (paymentStatus) {
            "PAYMENT_ERROR_CONFIRMATION" -> {
                startPayment()
            }
            "PAYMENT_ERROR_GATEWAY" ->{
                startPayment()
            }
            else -> {

            }
        }
    }

    private fun startPayment() {
        // Extras are re-read on every call, so a retry uses the same intent data as the first
        // attempt.
        isOpenSchoolUser = this.intent.getBooleanExtra(AnalyticsConstants.openSchoolUserKey, false)
        fromScreen = this.intent.getStringExtra("from_screen")
        if (NetworkUtils.isNetworkAvailable(this)) {
            setPaymentState("PAYMENT_START")
            // The caller must supply PAYMENT_DATA; a missing extra makes !! throw
            // NullPointerException.
            val data = intent.getParcelableExtra<InitialisePaymentRequest>("PAYMENT_DATA")!!

            gatewayType = data.gatewayType
            schoolId = data.schoolId
            studentAdmissionId = data.studentAdmissionId
            productCode = data.productCode

            analyticsEvent.clear()
            analyticsEvent.put("saId", data.studentAdmissionId)
            analyticsEvent.put("from_screen", fromScreen ?: "")
            analyticsEvent.put("is_open_school_user",isOpenSchoolUser)
            analyticsEvent.put("product_code", data.productCode)
            analyticsEvent.put("unpaid_status", true)
            // paymentAmount is set later in openCheckout, so the first initiation event records 0,
            // and a retry records the previous attempt's amount.
            analyticsEvent.put("payment_amount", paymentAmount ?: 0)
            AnalyticsTracker.trackEvent(this, "payment_initiated", analyticsEvent)

            // A successful reply reaches onInitialiseResponse, which opens Checkout.
            paymentPresenter.initialisePayment(data, "4.0.1")
        } else {
            // The error state shows the retry button, and the dialog's own retry action also calls
            // startPayment.
            setPaymentState("PAYMENT_ERROR_GATEWAY")
            showRetryDialog(getString(R.string.internet_check_msg), getString(R.string.no_internet_title), true)
        }
    }
    /**
     * Null identifiers from the gateway become empty strings in the request. When offline, only a
     * snackbar is shown and the payment state stays as it was.
     */
    private fun verifyPayment(
        razorpayId: String?, paymentStatus: Boolean?, gatewaySignature: String?,
        orderId: String?, externalWallet: String?, paymentJson: JSONObject
    ) {
        if (NetworkUtils.isNetworkAvailable(this)) {
            AppLogger.debug(">>>>paymentStatus " + paymentStatus);
            AppLogger.debug(">>>>orderId " + orderId);
            AppLogger.debug(">>>>externalWallet " + externalWallet)
            paymentPresenter.verifyPayment(
                VerifyPaymentRequest(
                    paymentStatus, razorpayId ?: "",
                    gatewaySignature ?: "", orderId ?: "", externalWallet ?: "", gatewayType,
                    schoolId, paymentJson
                ), "4.0.1"
            )
        } else {
            showSnackbar(getString(R.string.internet_check_msg))
        }
    }

    /**
     * Builds the Checkout options from the initialise response. The key ID is set before options
     * are built, so a failure inside the try block leaves Checkout unopened.
     */
    private fun openCheckout(response: InitialisePaymentResponse) {
        val checkout = Checkout()
        checkout.setImage(R.drawable.ic_lead_student_logo)
        checkout.setKeyID(response.data.apiKey)
        try {
            val options = JSONObject()
            options.put("name", response.data.merchantName)
            options.put("description", response.data.description)
            options.put("currency", response.data.currency)
            options.put("order_id", response.data.orderId)
            // Converts to the smallest currency unit; for example, an amount of 499.5 becomes
            // 49950.0.
            paymentAmount = response.data.amount.times(100)
            options.put("amount", paymentAmount)

            val prefill = JSONObject()
            // putOpt adds nothing when the stored mobile number is null, so prefill can be an
            // empty object.
            prefill.putOpt("contact", sharedPreferenceManager.getMobileNumber())

            options.put("prefill", prefill)
            // Checkout delivers its outcome to onPaymentSuccess or onPaymentError on this
            // activity.
            checkout.open(this, options)
        } catch (e: Exception) {
            showSnackbar(getString(R.string.something_wenr_wrong_please_try_again))
            setPaymentState("PAYMENT_ERROR_VERIFICATION")
            AppLogger.logException(e)
        }
    }

    /**
     * When Checkout supplies PaymentData, the failure is still sent for verification, with status
     * false and an empty payment ID. When it supplies none, the error dialog is shown instead.
     * Exceptions from these steps or from tracking are logged and not rethrown.
     */
    override fun onPaymentError(code: Int, response: String?, data: PaymentData?) {
        try {
            setPaymentState("PAYMENT_ERROR_GATEWAY")
            data?.let { paymentData ->
                verifyPayment(
                    "", false, paymentData.signature, paymentData.orderId,
                    paymentData.externalWallet, paymentData.data
                )
            } ?: run {
                showErrorDialog("Something went wrong", "Message")
            }

            analyticsParams.clear()
            // Without data, the orderId is logged as an empty string.
            analyticsParams.put("orderId", data?.orderId ?: "");
            analyticsParams.put("status", "failed");
            AnalyticsTracker.trackEvent(
                this, "payment_status_message_viewed",
                AnalyticsTracker.toProperties(analyticsParams)
            );

            trackPaymentCompleted(false,data)
        } catch (e: Exception) {
            AppLogger.logException(e)
            DebugLog.error(e, "Exception in onPaymentSuccess");
        }
    }

    /**
     * Sets PAYMENT_START so the loader and "initiate" label show while verification is in flight.
     */
    override fun onPaymentSuccess(razorpayPaymentId: String, paymentData: PaymentData) {
        try {
            setPaymentState("PAYMENT_START")
            verifyPayment(
                razorpayPaymentId, true, paymentData.signature, paymentData.orderId,
                paymentData.externalWallet, paymentData.data
            )

            analyticsParams.clear()
            analyticsParams.put("orderId", paymentData.orderId);
            analyticsParams.put("razorpayPaymentId", razorpayPaymentId);
            analyticsParams.put("status", "Success");

            AnalyticsTracker.trackEvent(
                this, "payment_status_message_viewed",
                AnalyticsTracker.toProperties(analyticsParams)
            );

            trackPaymentCompleted(true,paymentData)
        } catch (e: Exception) {
            showErrorDialog("Something went wrong", "Message")

            AppLogger.logException(e)
            DebugLog.error(e, "Exception in onPaymentSuccess");
        }
    }

    /**
     * Rebuilds the shared event from the fields captured in startPayment and openCheckout. A null
     * paymentData yields empty transaction and order IDs.
     */
    private fun trackPaymentCompleted(status: Boolean, paymentData: PaymentData?) {
        analyticsEvent.clear()
        analyticsEvent.put("saId", studentAdmissionId)
        analyticsEvent.put("from_screen", fromScreen ?: "")
        analyticsEvent.put("is_open_school_user",isOpenSchoolUser)
        analyticsEvent.put("product_code", productCode)
        analyticsEvent.put("payment_amount", paymentAmount)
        analyticsEvent.put("payment_status", status)
        analyticsEvent.put("razorpay_transaction_id", paymentData?.paymentId ?: "")
        analyticsEvent.put("order_id", paymentData?.orderId ?: "")
        AnalyticsTracker.trackEvent(this, "payment_completed", analyticsEvent)
    }

    private fun initialise() {
        paymentPresenter.attachView(this)
        // OR-ing in the underline flag keeps whatever paint flags the view already had.
        binding.closeText.paintFlags = binding.closeText.paintFlags or Paint.UNDERLINE_TEXT_FLAG
        sharedPreferenceManager = SharedPreferenceManager.getInstance()
        // Preloads Checkout resources so opening it later is quicker.
        Checkout.preload(applicationContext)
    }

    /**
     * Unknown states are stored in paymentStatus but change nothing on screen. The two success
     * states leave the retry button's visibility as it was. The three error states render
     * identically and differ only in how handleRetry treats them.
     */
    private fun setPaymentState(state: String) {
        paymentStatus = state
        when (state) {
            "PAYMENT_START" -> {
                binding.animationView.setAnimation("quiz_loader.json")
                showLoader()
                binding.statusText.text = getString(R.string.initiate_payment_label)
                binding.retryButton.visibility = View.INVISIBLE
            }
            "PAYMENT_SUCCESS_GATEWAY" -> {
                binding.animationView.setAnimation("quiz_loader.json")
                showLoader()
                binding.statusText.text = getString(R.string.payment_processing_label)
            }
            "PAYMENT_ERROR_GATEWAY" -> {
                binding.animationView.setAnimation("cancel.json")
                showLoader()
                binding.statusText.text = getString(R.string.payment_error_label)
                binding.retryButton.visibility = View.VISIBLE
                binding.closeText.visibility = View.VISIBLE
                binding.retryButton.text = getString(R.string.retry)
            }
            "PAYMENT_ERROR_CONFIRMATION" -> {
                binding.animationView.setAnimation("cancel.json")
                showLoader()
                binding.statusText.text = getString(R.string.payment_error_label)
                binding.retryButton.visibility = View.VISIBLE
                binding.closeText.visibility = View.VISIBLE
                binding.retryButton.text = getString(R.string.retry)
            }
            "PAYMENT_SUCCESS_CONFIRMATION" -> {
                binding.animationView.setAnimation("tick.json")
                showLoader()
                binding.statusText.text = getString(R.string.payment_processing_label)
            }
            "PAYMENT_ERROR_VERIFICATION" -> {
                binding.animationView.setAnimation("cancel.json")
                showLoader()
                binding.statusText.text = getString(R.string.payment_error_label)
                binding.retryButton.visibility = View.VISIBLE
                binding.closeText.visibility = View.VISIBLE
                binding.retryButton.text = getString(R.string.retry)
            }
        }
    }

    override fun onPrimaryAction() {}

    override fun onSecondaryAction() {}

    /**
     * Makes the animation visible, sets its progress to half-way and sets it to restart on repeat;
     * the animation file itself is chosen by setPaymentState beforehand.
     */
    override fun showLoader() {
        binding.animationView.visibility = View.VISIBLE
        binding.animationView.speed = 1f
        binding.animationView.progress = 0.5f
        binding.animationView.repeatMode = LottieDrawable.RESTART
    }

    /**
     * Returns RESULT_CANCELED to the caller and closes the screen right after setting the error
     * state.
     */
    override fun onPaymentCancelled() {
        setPaymentState("PAYMENT_ERROR_CONFIRMATION")
        setResult(RESULT_CANCELED)
        finish()
    }

    override fun showMessage(msg: String) {
        showSnackbar(msg)
    }

    /**
     * The result is RESULT_OK only when both the response and datam.paymentStatus are true. The
     * title, message and this screen's name are put on the activity's own intent, which is then
     * returned as the result data. Every other case leaves an error state so the user can retry.
     */
    override fun onVerifyResponse(response: VerifyPaymentResponse) {
        if (response.success) {
            if (response.datam.paymentStatus) {
                setPaymentState("PAYMENT_SUCCESS_CONFIRMATION")
                intent.putExtra(
                    "TITLE_LABEL",
                    response.datam.title
                )
                intent.putExtra(
                    "MESSAGE_LABEL",
                    response.datam.msg
                )
                intent.putExtra(
                    "from_screen",
                    screenName
                )
                setResult(RESULT_OK, intent)
                finish()
            } else {
                setPaymentState("PAYMENT_ERROR_CONFIRMATION")
            }
        } else {
            setPaymentState("PAYMENT_ERROR_CONFIRMATION")
            showSnackbar(response.msg)
        }
    }

    /**
     * A failed initialise shows the gateway error state, so retry starts a fresh initialisation.
     */
    override fun onInitialiseResponse(response: InitialisePaymentResponse) {
        if (response.success) {
            openCheckout(response)
        } else {
            setPaymentState("PAYMENT_ERROR_GATEWAY")
            showSnackbar(response.msg)
        }
    }

    /**
     * The gateway error state means retry restarts from initialisation rather than repeating
     * verification.
     */
    override fun onVerifyFailure(e: Throwable) {
        setPaymentState("PAYMENT_ERROR_GATEWAY")
        showSnackbar(e.message)
    }

    /**
     * A null message shows an empty snackbar. The text view is looked up by the Material
     * snackbar_text ID to restyle it.
     */
    private fun showSnackbar(msg: String?) {
        val snackbar = Snackbar.make(
            binding.snackbarContainer, msg ?: "",
            Snackbar.LENGTH_LONG
        )
        snackbar.view.setPadding(2, 2, 2, 2)
        snackbar.setAction(resources.getString(R.string.dismiss)) {
            snackbar.dismiss()
        }
        val view = snackbar.view
        val textView = view.findViewById<View>(R.id.snackbar_text) as TextView
        textView.setTextColor(Color.YELLOW)
        textView.setAllCaps(false)
        snackbar.show()
    }

    /**
     * Uses this activity as the callback, whose onPrimaryAction and onSecondaryAction are empty.
     */
    private fun showErrorDialog(message: String, title: String) {
        LeadCustomAlertDialog.AlertBuilder(this, message)
            .setTitle(title)
            .setPrimaryAction(getString(R.string.ok))
            .setCallback(this)
            .build().show()
    }

    /**
     * The primary action restarts the whole flow through startPayment, which checks connectivity
     * again.
     */
    private fun showRetryDialog(message: String, title: String, retryable: Boolean) {
        LeadCustomAlertDialog.AlertBuilder(this, message)
            .setTitle(title)
            .setPrimaryAction(getString(R.string.retry))
            .setCallback(object: LeadCustomAlertDialog.ActionCallback {
                override fun onPrimaryAction() {
                    startPayment()
                }
                override fun onSecondaryAction() {}
            })
            .build().show()
    }

}
