/*
 * Lets the user search for a school by name and returns the picked school, or one typed into an
 * add-school dialog, to the calling activity as a RESULT_OK intent extra under "KEY_SCHOOL_DATA".
 * Every text change in the search field is pushed into a PublishSubject, and a debounced Rx
 * pipeline sends queries of three or more characters to the presenter, then shows the results on
 * the main thread. The activity registers itself with the presenter through attachView and
 * implements the listener callbacks for selection, choosing, clearing, the dialog and the loader.
 * The binding must be inflated in onCreate before setupViews runs, and the pipeline subscription
 * is disposed in onDestroy.
 */
package com.garsavex.parentapp.childdetails.views

import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import com.garsavex.parentapp.R
import com.garsavex.parentapp.childdetails.models.SchoolNameData
import com.garsavex.parentapp.childdetails.models.SchoolNameResponse
import com.garsavex.parentapp.customdialog.LeadCustomAddSchoolDialog
import com.garsavex.parentapp.customdialog.CommentSubmitCallback
import adapters.SchoolNameAdapter
import presenters.SchoolNamePresenter
import listeners.SchoolSearchListener
import base.BaseActivity
import jr.AppLogger
import databinding.ActivitySchoolNameSearchBinding
import java.util.concurrent.TimeUnit
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.subjects.PublishSubject

class SchoolNameSearchActivity : BaseActivity(), SchoolSearchListener {

    private lateinit var binding: ActivitySchoolNameSearchBinding

    private val presenter = SchoolNamePresenter()

    private val adapter = SchoolNameAdapter(presenter)

    /**
     * A PublishSubject only emits to current subscribers, so text typed while no pipeline is
     * subscribed is not replayed later.
     */
    private val searchSubject: PublishSubject<String> =
        PublishSubject.create()

    /**
     * Replaced on each call to setupSearchPipeline and disposed in onDestroy.
     */
    private var searchDisposable: Disposable? = null

    // Debounced search: queries of at least 3 characters go to the presenter, results are shown on the main thread
    private fun setupSearchPipeline() {
        // switchMap drops the previous in-flight search when a newer query arrives, so a slow old
        // response cannot overwrite newer results. For example, if the user types "abc" and then
        // "abcd" within 500 ms, only "abcd" is searched.
        searchDisposable = searchSubject
            .debounce(500, TimeUnit.MILLISECONDS)
            .filter { it.isNotEmpty() && it.length >= 3 }
            .switchMap(::searchSchools)
            .map(::clearSelections)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(::handleSearchResult, ::handleSearchError)
    }

    private fun searchSchools(query: String) = presenter.search(query.toString())

    /**
     * Marks every returned item as unselected, in place, so a fresh list starts with no selection;
     * the same response object is passed on.
     */
    private fun clearSelections(it: SchoolNameResponse): SchoolNameResponse {
        if (it.success && !it.data.isNullOrEmpty()) {
            it.data.forEach { item -> item.isSelected = false }
        }
        return it
    }

    private fun handleSearchResult(it: SchoolNameResponse) {
        hideLoading()
        // If the field was cleared while the request was running, the late result is dropped, so
        // the list emptied by updatePlaceholderVisibility stays empty.
        if (binding.s.text.isNullOrEmpty()) return
        // With data, the list is shown; with only a message, the message is shown and the list
        // emptied; otherwise a generic error is shown and the list is left unchanged.
        when {
            it.success && !it.data.isNullOrEmpty() -> {
                adapter.setItems(it.data)
                // Resets the presenter's selection so no earlier choice carries over to the new
                // list.
                presenter.select(null, View.NO_ID)
            }

            !it.msg.isNullOrEmpty() -> {
                showMessage(it.msg)
                adapter.setItems(null)
                presenter.select(null, View.NO_ID)
            }

            else -> showMessage(getString(R.string.something_went_wrong))
        }
    }

    // The stream ends on error, so the search pipeline is subscribed again
    private fun handleSearchError(e: Throwable) {
        hideLoading()
        setupSearchPipeline()
        AppLogger.logException(e)
    }

    private fun setupViews() {
        with(binding) {
            presenter.attachView(this@SchoolNameSearchActivity)
            t.setOnClickListener(presenter)
            u.setOnClickListener(presenter)
            r.setOnClickListener(presenter)
            y.setOnClickListener(presenter)
            x.layoutManager = LinearLayoutManager(this@SchoolNameSearchActivity)
            x.adapter = adapter
            x.addItemDecoration(
                DividerItemDecoration(
                    this@SchoolNameSearchActivity, DividerItemDecoration.VERTICAL
                ).apply {
                    // The !! throws if the divider drawable cannot be loaded.
                    setDrawable(ContextCompat.getDrawable(applicationContext, R.drawable.devider)!!)
                })
            s.addTextChangedListener(object : TextWatcher {
                override fun afterTextChanged(s: Editable?) {
                }

                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
                }

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

                    // Empty and short text is also emitted; the pipeline's filter discards it.
                    // Typing "abc" and then deleting back to "ab" within 500 ms therefore searches
                    // nothing.
                    searchSubject.onNext(s?.toString().orEmpty())

                    y.visibility =
                        if (s.isNullOrBlank()) View.GONE
                        else View.VISIBLE

                    // The loader appears at once for three or more characters and is hidden by
                    // handleSearchResult or handleSearchError.
                    if ((s?.length ?: 0) >= 3)
                        showLoading()

                    updatePlaceholderVisibility(s)
                }
            })
        }
        setupSearchPipeline()
    }

    /**
     * true enables r with the search-submit colour; false disables it with the plain submit
     * colour.
     */
    private fun updateSubmitButton(flag: Boolean) {
        if (flag ) {
            binding.r.isEnabled = true
            binding.r.setBackgroundColor(
                ContextCompat.getColor(
                    this@SchoolNameSearchActivity, R.color.color_search_submit_bg
                )
            )
        }

        else {
            binding.r.isEnabled = false
            binding.r.setBackgroundColor(
                ContextCompat.getColor(
                    this@SchoolNameSearchActivity, R.color.color_bg_btn_submit
                )
            )
        }
    }

    /**
     * Toggles the views for an empty or non-empty query.
     * An empty query also clears the list and hides the loader.
     * */
    private fun updatePlaceholderVisibility(s: CharSequence?) {

        // A null sequence changes nothing; empty text swaps u and v, clears the list and hides the
        // loader, even if a search is pending.
        if (s == null)
            return

        if (s.isEmpty()) {
            binding.u.visibility = View.GONE
            binding.v.visibility = View.VISIBLE
            adapter.setItems(null)
            hideLoading()
        } else {
            binding.u.visibility = View.VISIBLE
            binding.v.visibility = View.GONE
        }
    }

    override fun onSchoolSelectionChanged(
        data: SchoolNameData?, position: Int
    ) {
        // Submit is enabled only for a real position; View.NO_ID (-1), as sent on reset, disables
        // it. The adapter is then refreshed so rows redraw their selection state.
        updateSubmitButton(position!= View.NO_ID)
        adapter.refresh()
    }

    override fun onSchoolChosen(data: SchoolNameData?) {
        // A null data value is still returned with RESULT_OK.
        Intent().apply {
            putExtra(
                "KEY_SCHOOL_DATA", data
            ).also {
                setResult(RESULT_OK, it)
                finish()
            }
        }
    }

    override fun clearSearch() {
        // Clearing the text fires onTextChanged with empty text, which empties the list and hides
        // y.
        binding.s.text?.clear()
        presenter.select(null, View.NO_ID)
    }

    private var addSchoolDialog: LeadCustomAddSchoolDialog? = null

    override fun showAddSchoolDialog() {

        // The dialog is kept in a field so onActivityResult can forward the location outcome to
        // it. It is prefilled with the current query.
        addSchoolDialog = (

                LeadCustomAddSchoolDialog.Builder(
                    this, getString(R.string.enter_the_school_details_below)
                )

                        .setSchoolName(binding.s.text?.toString() ?: "")

                        .setTitle(
                            getString(R.string.add_your_school)
                        )
                        .setPrimaryAction(
                            getString(R.string.add_school_and_submit)
                        )
                        .setSecondaryAction(
                            getString(R.string.cancel_label)
                        )
                        .setCallback(
                            object : CommentSubmitCallback {
                                // The result is returned only when both values are strings. value2
                                // becomes the first SchoolNameData argument and value1 the second,
                                // and the entry is flagged as manually added.
                                override fun onSubmit(value1: Any, value2: Any) {

                                    if (
                                        value1 is String &&
                                        value2 is String
                                    ) {
                                        //pass back data to previous activity
                                        Intent().apply {
                                            putExtra(
                                                "KEY_SCHOOL_DATA",
                                                SchoolNameData(
                                                    value2,
                                                    value1
                                                ).apply {
                                                    this.isManuallyAdded = true
                                                }
                                            )
                                        }.also {
                                            setResult(RESULT_OK, it)
                                            finish()
                                        }
                                    }
                                }

                            })

                .build() as LeadCustomAddSchoolDialog?

                ).also {
                it?.show()
            }
    }

    override fun showLoading() {
        binding.w.visibility = View.VISIBLE
    }

    override fun hideLoading() {
        binding.w.visibility = View.GONE
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // Only request code 1001 is handled here; its result is passed to the open dialog, if any,
        // as enabled or denied.
        if (requestCode == 1001) {
            if (resultCode == RESULT_OK) {
                addSchoolDialog?.onLocationEnabled()
            }

            else {
                addSchoolDialog?.onLocationEnableDenied()
            }
        }
    }
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivitySchoolNameSearchBinding.inflate(layoutInflater)
        setContentView(binding.root)
         setupViews()
    }

    override fun onNavigateBack() {
        onBackPressed()
    }

    override fun onDestroy() {
        // Disposed before super.onDestroy so no search result reaches the destroyed views.
        searchDisposable?.dispose()
        super.onDestroy()
    }
}
