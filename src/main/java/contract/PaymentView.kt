/*
 * Callbacks PaymentPresenter uses to report each step of a payment to the screen, along with a
 * message and a loading indicator.
 */
package contract

import com.garsavex.parentapp.payments.model.InitialisePaymentResponse
import com.garsavex.parentapp.payments.model.VerifyPaymentResponse

/**
 * The payment screen as PaymentPresenter sees it.
 */
interface PaymentView {
    fun onInitialiseResponse(response: InitialisePaymentResponse)

    fun onVerifyResponse(response: VerifyPaymentResponse)

    /**
     * Called when verification fails without an answer, with the error that ended the request.
     */
    fun onVerifyFailure(e: Throwable)

    fun onPaymentCancelled()

    fun showMessage(msg: String)

    fun showLoader()
}
