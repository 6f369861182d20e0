/*
 * Shows a student's pending classes in a WebView after a login-code handshake. onCreate reads
 * GoalsCommonData from the intent and configures the WebView. It then attaches the presenter and
 * requests a login code, but only when a network is available. onLoginCodeReceived builds the
 * student-login URL and loads it. The chrome client watches loads that reach 100%: a URL with
 * "open=1" opens GoalsContainerActivity for that schedule and saves the URL so onActivityResult
 * can reload it without the flag, and the student-close URL finishes the activity.
 */
package com.garsavex.parentapp.goals.ui

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.KeyEvent
import android.view.View
import android.webkit.WebChromeClient
import android.webkit.WebView
import com.garsavex.parentapp.R
import com.garsavex.parentapp.goals.model.GoalsCommonData
import base.BaseActivity
import callbacks.StudentLoginCallback
import network.NetworkUtils
import utils.SharedPreferenceManager
import presenters.StudentLoginPresenter
import databinding.ActivityViewPendingClassesBinding

class ViewPendingClassesActivity: BaseActivity(), StudentLoginCallback {

    companion object {
        /**
         * This request code marks the return from the native detail screen in onActivityResult.
         */
        private const val DETAILED_VIEW_REQUEST_CODE = 19000
    }

    private lateinit var viewBinding : ActivityViewPendingClassesBinding
    /**
     * This must be set from the intent extra before a page with "open=1" finishes loading, because
     * the chrome client copies it.
     */
    private lateinit var goalsCommonData: GoalsCommonData

    private var studentId = 0
    private var studentSaid = 0

    private val presenter = StudentLoginPresenter()
    private var currentUrl = ""
    /**
     * Holds the URL that opened the detail screen, from startActivityForResult until
     * onActivityResult consumes and clears it.
     */
    private var pendingResultUrl = ""

    private val baseUrl = "https://report.portal.example"

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewBinding = ActivityViewPendingClassesBinding.inflate(layoutInflater)
        setContentView(viewBinding.root)

        readIntentData()
        setupWebView()
        loadDataIfConnected()
    }

    override fun onDestroy() {
        presenter.detach()
        super.onDestroy()
    }

    /**
     * Back always closes the activity instead of stepping back through WebView history.
     */
    override fun onKeyDown(keyCode: Int, event: KeyEvent): Boolean {
        if (event.action == KeyEvent.ACTION_DOWN) {
            when (keyCode) {
                KeyEvent.KEYCODE_BACK -> {
                    finish()
                    return true
                }
            }
        }
        return super.onKeyDown(keyCode, event)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        when (requestCode) {
            DETAILED_VIEW_REQUEST_CODE -> {
                // Removing the flag keeps the reloaded page from reopening the detail screen at
                // once. For example, ".../x?open=1&id=5" becomes ".../x?&id=5". The page is
                // reloaded whatever the result code is.
                val url = pendingResultUrl.replace("open=1", "")
                pendingResultUrl = ""
                loadUrl(url)
            }
        }
    }

    override fun onLoginCodeReceived(credentials: String?, sessionPin: Int?) {
        // The URL carries the received code and sequence pin, the ids read from the intent, the
        // stored language and a redirect to classes. studentId and studentSaid stay 0 when the
        // intent had no data.
        currentUrl = "$baseUrl/student-login?code=$credentials&sid=$studentId&said=$studentSaid&type=STUDENT&seq=$sessionPin&lang=${SharedPreferenceManager.getInstance().getLanguage()}&redirect_url=classes"
        loadUrl(currentUrl)
    }

    private fun readIntentData() {
        intent?.let { safeIntent ->
            safeIntent.getParcelableExtra<GoalsCommonData>("view_pending_class_data")?.also {
                goalsCommonData = it
                studentId = it.student.id
                studentSaid = goalsCommonData.student.said
            }
        }
    }

    private fun setupWebView() {
        viewBinding.webView.settings.apply {
            // These settings are applied before anything loads, since the first load waits for the
            // login-code callback.
            javaScriptEnabled = true
            loadWithOverviewMode = true
            useWideViewPort = true
            domStorageEnabled = true
        }

        viewBinding.webView.webChromeClient = chromeClient
    }

    private fun loadUrl(url: String) {
        viewBinding.webView.loadUrl(url)
    }

    private fun loadDataIfConnected() {
        // The presenter is attached before the request so the callback can reach this activity. It
        // is attached even when offline and is detached in onDestroy.
        presenter.attach(this)
        if (NetworkUtils.isInternetAvailable(this)) {
            presenter.requestLoginCode()
        } else {
            showMessage(getString(R.string.internet_check_msg))
        }
    }

    private val chromeClient = object : WebChromeClient() {
        override fun onProgressChanged(view: WebView?, newProgress: Int) {
            super.onProgressChanged(view, newProgress)
            view?.url?.let { url ->
                // A loaded page with "open=1" asks to open the class details natively
                if (newProgress == 100 && url.contains("open=1")) {
                    pendingResultUrl = url
                    val uri = Uri.parse(url)
                    val date = uri.getQueryParameter("date") ?: ""
                    val scheduleId = uri.getQueryParameter("id") ?: ""
                    val flagType = uri.getQueryParameter("type") ?: ""
                    // A non-numeric or missing id becomes Int.MIN_VALUE. For example, "id=42"
                    // gives 42 with hasScheduleId true, while "id=" or "id=0" gives hasScheduleId
                    // false.
                    val id = try {
                        scheduleId.toInt()
                    } catch (noException: NumberFormatException) {
                        Int.MIN_VALUE
                    }
                    goalsCommonData = goalsCommonData.copy(detailCollectionName = flagType, selectedDate = date, scheduleId = id, hasScheduleId = id != 0 && id != Int.MIN_VALUE)

                    startActivityForResult(GoalsContainerActivity.newIntent(this@ViewPendingClassesActivity, goalsCommonData), DETAILED_VIEW_REQUEST_CODE)
                } else if (url == "$baseUrl/student-close") {
                    finish()
                    // Returning here skips the progress bar update, since the activity is closing.
                    return
                }
            }

            viewBinding.progressBar.visibility = if (newProgress == 100) {
                View.GONE
            } else {
                View.VISIBLE
            }
        }
    }
}
