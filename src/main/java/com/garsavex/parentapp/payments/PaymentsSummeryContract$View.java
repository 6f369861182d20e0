/*
 * Declares the three callbacks a view gets from a payment summary load: a loaded list, a failure,
 * or an empty list.
 */
package com.garsavex.parentapp.payments;

import com.garsavex.parentapp.model.payments.PaymentSummery;

import mvp.BaseView;

import java.util.List;

public interface PaymentsSummeryContract$View extends BaseView {

    void onPaymentSummeryLoaded(List<PaymentSummery> paymentSummery);

    void onPaymentSummeryFailed();

    void onPaymentListEmpty();
}
