// Stand-in for Razorpay's PaymentData (see Checkout.kt): the ids and signature of one checkout.
package com.razorpay;

import org.json.JSONException;
import org.json.JSONObject;

public class PaymentData {
    private final String paymentId;
    private final String orderId;
    private final String signature;

    public PaymentData(String paymentId, String orderId, String signature) {
        this.paymentId = paymentId;
        this.orderId = orderId;
        this.signature = signature;
    }

    public String getPaymentId() {
        return paymentId;
    }

    public String getOrderId() {
        return orderId;
    }

    public String getSignature() {
        return signature;
    }

    /**
     * Always null in this stub, which records no external wallet; Razorpay's class gives the
     * wallet's name for a payment made through one.
     */
    public String getExternalWallet() {
        return null;
    }

    public JSONObject getData() {
        try {
            return new JSONObject()
                    .putOpt("razorpay_payment_id", paymentId)
                    .putOpt("razorpay_order_id", orderId)
                    .putOpt("razorpay_signature", signature);
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
    }
}
