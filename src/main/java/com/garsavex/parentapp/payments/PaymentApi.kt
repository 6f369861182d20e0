/*
 * Retrofit interface for the payment endpoints. Every method returns a Call that does nothing
 * until the caller executes or enqueues it. Initialise and verify send a typed request body and
 * the App-Version header. History takes a plain map of integers and sends no version header.
 */
package com.garsavex.parentapp.payments

import com.garsavex.parentapp.payments.model.InitialisePaymentRequest
import com.garsavex.parentapp.payments.model.InitialisePaymentResponse
import com.garsavex.parentapp.payments.model.PaymentSummeryResponseModel
import com.garsavex.parentapp.payments.model.VerifyPaymentRequest
import com.garsavex.parentapp.payments.model.VerifyPaymentResponse
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.Header
import retrofit2.http.POST

/**
 * The payment calls: create an order, verify a checkout's result, and page through the history.
 */
interface PaymentApi {

    /**
     * Creates the order before checkout starts; the server learns the client's version from the
     * header.
     */
    @POST("api/v1/payments/initialise")
    fun initialisePayment(
        @Body request: InitialisePaymentRequest,
        @Header("App-Version") version: String
    ): Call<InitialisePaymentResponse>

    @POST("api/v1/payments/verify")
    fun verifyPayment(
        @Body request: VerifyPaymentRequest,
        @Header("App-Version") version: String
    ): Call<VerifyPaymentResponse>

    /**
     * The map's entries become the JSON body, so the caller chooses the keys and integer values
     * for each page.
     */
    @POST("api/v1/payments/history")
    fun paymentSummery(@Body body: Map<String, Int>): Call<PaymentSummeryResponseModel>
}
