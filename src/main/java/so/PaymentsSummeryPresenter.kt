/*
 * Pages through the payment history. A call to fetchPaymentSummery with 0 loads the first page.
 * Each successful page stores the lastId that the next request starts after, and records whether
 * more pages remain. When the adapter reaches its last row, it calls onLoadMore, which requests
 * the next page only if one remains. Every result goes to the attached view.
 */
package so

import com.garsavex.parentapp.payments.PaymentApi
import com.garsavex.parentapp.payments.PaymentsSummeryContract
import com.garsavex.parentapp.payments.model.PaymentSummeryResponseModel
import network.ApiClient
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import ro.PaymentSummeryAdapter

/**
 * Loads the payment history page by page: each page starts after the last id of the one before,
 * and the list asks for the next page when its end shows.
 */
class PaymentsSummeryPresenter : PaymentSummeryAdapter.Listener {

    /**
     * Null until attachView runs; each call on the view is null-safe, so responses that arrive
     * without a view are dropped.
     */
    private var view: PaymentsSummeryContract.View? = null
    private var lastId = 0
    private var hasMore = false

    fun attachView(view: PaymentsSummeryContract.View) {
        this.view = view
    }

    fun fetchPaymentSummery(lastId: Int) {
        // Only the first page shows the screen's loading indicator; later pages show the adapter's
        // loading row instead.
        if (lastId == 0) view?.showLoading()
        ApiClient.create(PaymentApi::class.java).paymentSummery(mapOf("last_id" to lastId))
            .enqueue(object : Callback<PaymentSummeryResponseModel> {
                override fun onResponse(call: Call<PaymentSummeryResponseModel>, response: Response<PaymentSummeryResponseModel>) {
                    view?.hideLoading()
                    val body = response.body()
                    when {
                        body == null || !body.success -> view?.onPaymentSummeryFailed()
                        // An empty page leaves lastId and hasMore unchanged, and it reports an
                        // empty list even when it is not the first page.
                        body.data.isEmpty() -> view?.onPaymentListEmpty()
                        else -> {
                            this@PaymentsSummeryPresenter.lastId = body.lastId
                            // Page 2 of 5 leaves more to load; page 5 of 5 ends paging.
                            hasMore = body.pages.pageNo < body.pages.noOfPages
                            view?.onPaymentSummeryLoaded(body.data)
                        }
                    }
                }

                override fun onFailure(call: Call<PaymentSummeryResponseModel>, t: Throwable) {
                    view?.hideLoading()
                    view?.onPaymentSummeryFailed()
                }
            })
    }

    override fun onLoadMore(): Boolean {
        if (!hasMore) return false
        // Cleared before the request so that a repeated end-of-list bind cannot fetch the same
        // page twice. Only a successful, non-empty page sets it again, so after a failure no
        // further page is requested.
        hasMore = false
        fetchPaymentSummery(lastId)
        return true
    }
}
