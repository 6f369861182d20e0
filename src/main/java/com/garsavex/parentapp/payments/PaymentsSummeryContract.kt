package com.garsavex.parentapp.payments

import com.garsavex.parentapp.model.payments.PaymentSummery
import mvp.BaseView

/**
 * The payment history screen as its presenter sees it (the nested View that
 * PaymentsSummeryContract$View.java declares as a top-level name).
 */
interface PaymentsSummeryContract {
    interface View : BaseView {
        fun onPaymentSummeryLoaded(paymentSummery: List<PaymentSummery>)

        fun onPaymentSummeryFailed()

        fun onPaymentListEmpty()
    }
}
