/*
 * Runs the two payment server calls, initialise and verify, each through a fresh PaymentApi from
 * ApiClient, and passes the outcome to the PaymentView last given to attachView. Both calls take
 * the success body first and, when there is none, decode the error body as the same response type
 * through errorBody, so a refused call can still hand the view a parsed model. The view sits in a
 * nullable field, so replies that arrive before attachView reach no one. The two calls share no
 * state, and the caller decides their order.
 */
package presenter

import com.garsavex.parentapp.payments.PaymentApi
import com.garsavex.parentapp.payments.model.InitialisePaymentRequest
import com.garsavex.parentapp.payments.model.InitialisePaymentResponse
import com.garsavex.parentapp.payments.model.VerifyPaymentRequest
import com.garsavex.parentapp.payments.model.VerifyPaymentResponse
import com.google.gson.Gson
import contract.PaymentView
import network.ApiClient
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * Creates the order for a payment and verifies the checkout's result with the server. A refused
 * call reports the server's answer; an order that can't be created at all cancels the payment.
 */
class PaymentPresenter {

    private var view: PaymentView? = null

    fun attachView(view: PaymentView) {
        this.view = view
    }

    fun initialisePayment(request: InitialisePaymentRequest, version: String) {
        ApiClient.create(PaymentApi::class.java).initialisePayment(request, version)
            .enqueue(object : Callback<InitialisePaymentResponse> {
                override fun onResponse(call: Call<InitialisePaymentResponse>, response: Response<InitialisePaymentResponse>) {
                    // Example: a 400 reply whose error body is JSON in InitialisePaymentResponse's
                    // shape yields that model and goes to onInitialiseResponse; an empty or
                    // unparsable error body gives null and cancels the payment.
                    val body = response.body() ?: errorBody(response, InitialisePaymentResponse::class.java)
                    if (body != null) view?.onInitialiseResponse(body) else view?.onPaymentCancelled()
                }

                override fun onFailure(call: Call<InitialisePaymentResponse>, t: Throwable) {
                    // The message falls back to an empty string when the throwable carries none;
                    // the payment is cancelled after the message either way.
                    view?.showMessage(t.message ?: "")
                    view?.onPaymentCancelled()
                }
            })
    }

    fun verifyPayment(request: VerifyPaymentRequest, version: String) {
        ApiClient.create(PaymentApi::class.java).verifyPayment(request, version)
            .enqueue(object : Callback<VerifyPaymentResponse> {
                override fun onResponse(call: Call<VerifyPaymentResponse>, response: Response<VerifyPaymentResponse>) {
                    val body = response.body() ?: errorBody(response, VerifyPaymentResponse::class.java)
                    // With neither body, verification fails with the HTTP status message wrapped
                    // in an IllegalStateException.
                    if (body != null) view?.onVerifyResponse(body)
                    else view?.onVerifyFailure(IllegalStateException(response.message()))
                }

                override fun onFailure(call: Call<VerifyPaymentResponse>, t: Throwable) {
                    view?.onVerifyFailure(t)
                }
            })
    }

    /**
     * A missing error body gives a null string, which Gson's fromJson turns into null; any read or
     * parse exception is also turned into null.
     */
    private fun <T> errorBody(response: Response<*>, type: Class<T>): T? = try {
        Gson().fromJson(response.errorBody()?.string(), type)
    } catch (e: Exception) {
        null
    }
}
