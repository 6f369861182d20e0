/*
 * Shows the payment summary history in a list and serves as the view half of a presenter contract.
 * onCreate inflates the binding, sets up the toolbar, attaches itself to the presenter, prepares
 * the list, requests the first batch with argument 0 and logs a screen-view event. The presenter
 * answers through showLoading, hideLoading and one of three result callbacks, which switch between
 * the error view and the list. The adapter holds the same presenter instance, both from its
 * constructor and as its listener.
 */
package com.garsavex.parentapp.payments.ui

import android.os.Bundle
import android.view.MenuItem
import android.view.View
import androidx.appcompat.widget.Toolbar
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import com.garsavex.parentapp.R
import com.garsavex.parentapp.model.payments.PaymentSummery
import com.garsavex.parentapp.payments.PaymentsSummeryContract
import com.segment.analytics.Properties
import base.BaseActivity
import ig.StudentSession
import jr.AnalyticsTracker
import ro.PaymentSummeryAdapter
import so.PaymentsSummeryPresenter
import vj.ActivityPaymentsSummeryBinding

class PaymentsSummeryActivity : BaseActivity(), PaymentsSummeryContract.View {

    private lateinit var _viewBinding : ActivityPaymentsSummeryBinding
    private val presenter: PaymentsSummeryPresenter = PaymentsSummeryPresenter()
    /**
     * Built from the presenter field above, so declaration order matters: that field must be
     * initialised before this one.
     */
    private val adapter: PaymentSummeryAdapter = PaymentSummeryAdapter(presenter)

    private fun setupRecyclerView(){
        this._viewBinding.recyclerView.setHasFixedSize(true)
        val dividerItemDecoration = DividerItemDecoration(this, DividerItemDecoration.VERTICAL)
        // The !! throws at setup if the divider drawable cannot be resolved.
        dividerItemDecoration.setDrawable(ContextCompat.getDrawable(applicationContext, R.drawable.devider)!!)
        this._viewBinding.recyclerView.addItemDecoration(dividerItemDecoration)
        this._viewBinding.recyclerView.layoutManager = LinearLayoutManager(this)
        this._viewBinding.recyclerView.adapter = adapter
        this.adapter.reset()
        this.adapter.setListener(presenter)
    }

    private fun trackScreenViewed(){
        val properties = Properties().apply {
            // saId falls back to 0 when no student is in session, and from_screen is null when the
            // intent carries no such extra.
            put("saId", StudentSession.getStudent()?.said ?: 0)
            put("from_screen", intent.getStringExtra("fromScreen"))
        }
        AnalyticsTracker.track(this, "payment_summary_screen_viewed", properties)
    }

    override fun showLoading() {
        _viewBinding.progressBar.visibility = View.VISIBLE
        _viewBinding.progressContainer.visibility = View.VISIBLE
    }

    override fun hideLoading() {
        _viewBinding.progressBar.visibility = View.GONE
        _viewBinding.progressContainer.visibility = View.GONE
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        _viewBinding = ActivityPaymentsSummeryBinding.inflate(layoutInflater)
        setContentView(_viewBinding.root)
        setSupportActionBar(this.findViewById<Toolbar>(R.id.toolbar))
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.setDisplayShowHomeEnabled(true)
        supportActionBar?.setHomeAsUpIndicator(R.drawable.ic_back_white)
        supportActionBar?.title = getString(R.string.payment_summary_label)
        // Attached before the list setup and the fetch, so the presenter already holds this view
        // when it reports results.
        presenter.attachView(this)
        setupRecyclerView()
        presenter.fetchPaymentSummery(0)
        trackScreenViewed()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            android.R.id.home -> {
                // The toolbar's up arrow acts exactly like the system back button.
                onBackPressed()
                return true
            }
        }
        return super.onOptionsItemSelected(item)
    }

    override fun onPaymentListEmpty() {
        // Shows the error only if nothing is listed yet. Otherwise the end of the history was
        // reached: the rows listed stay and only the loading row goes.
        if (adapter.items.isNullOrEmpty()) {
            onPaymentSummeryFailed()
        } else {
            adapter.setLoading(false)
        }
    }

    /**
     * Clears the items as well as showing the error, so a later onPaymentListEmpty finds an empty
     * adapter and shows this error again.
     */
    override fun onPaymentSummeryFailed() {
        _viewBinding.errorView.visibility = View.VISIBLE
        _viewBinding.recyclerView.visibility = View.GONE
        adapter.clearItems()
        adapter.setLoading(false)
    }

    override fun onPaymentSummeryLoaded(list: List<PaymentSummery>) {
        // Hides an error view that an earlier failure may have left visible before the rows are
        // shown.
        _viewBinding.errorView.visibility = View.GONE
        _viewBinding.recyclerView.visibility = View.VISIBLE
        adapter.setItems(list)
        adapter.setLoading(false)
    }

}
