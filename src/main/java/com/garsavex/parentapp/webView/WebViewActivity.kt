/*
 * Shows a student's report web page once a login code is available. onCreate reads the student id,
 * SA id, tile name and source screen from the intent. If the network is up, it asks the presenter
 * for a login code; otherwise it shows a message. The openStudentLogin callback builds a
 * student-login URL from that code and loads it with JavaScript and DOM storage on. The chrome
 * client toggles the progress bar and closes the activity at the close address, and the back key
 * walks web history before finishing.
 */
package com.garsavex.parentapp.webView

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.KeyEvent
import android.view.View
import android.webkit.WebChromeClient
import android.webkit.WebView
import android.webkit.WebViewClient
import com.garsavex.parentapp.R
import base.BaseActivity
import ig.StudentSession
import jr.AnalyticsTracker
import utils.SharedPreferenceManager
import listeners.StudentLoginListener
import presenter.WebViewPresenter
import databinding.ActivityWebViewBinding
import logging.DebugLog
import java.util.HashMap

class WebViewActivity : BaseActivity(), StudentLoginListener {

    private lateinit var _viewBinding: ActivityWebViewBinding

    /**
     * Attached in onCreate and detached in onDestroy, so it holds this activity as its view only
     * while the activity lives.
     */
    private val presenter = WebViewPresenter()

    private val baseUrl = "https://report.parentapp.example"

    /**
     * Set by openStudentLogin before the page loads and read by trackReportView, so it stays empty
     * until a code arrives.
     */
    private var url: String = ""
    private var fromScreen: String? = null
    private val sharedPreferenceManager = SharedPreferenceManager.getInstance()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        _viewBinding = ActivityWebViewBinding.inflate(layoutInflater)
        setContentView(_viewBinding.root)

        // Extras must be read before loadContentIfOnline, because the code request sends studentId
        // and saId, which are still 0 before then.
        presenter.attachView(this)
        readIntentExtras()
        loadContentIfOnline()
        DebugLog.log(">>> oncreate webview")
    }

    override fun onIndexSelected(selectedPosition: Int) {

    }

    /**
     * Both stay 0 when the intent lacks the extra, and that 0 is what gets sent to the presenter
     * and put into the URL.
     */
    private var studentId: Int = 0
    private var saId: Int = 0
    /**
     * Chooses the URL variant in openStudentLogin and decides whether trackReportView logs
     * anything.
     */
    private var tileClicked = ""
    @SuppressLint("SetJavaScriptEnabled")
    private fun loadWebPage(url: String) {
        val s = _viewBinding.webView.settings
        s.javaScriptEnabled = true
        s.loadWithOverviewMode = true
        s.useWideViewPort = true
        s.domStorageEnabled = true
        _viewBinding.webView.loadUrl(url)
        _viewBinding.webView.webChromeClient = ProgressChromeClient()
        _viewBinding.webView.webViewClient = PageWebViewClient()
        trackReportView()

    }

    private class PageWebViewClient : WebViewClient()

    private inner class ProgressChromeClient : WebChromeClient(){

        /**
         * The close check runs first and returns, so no progress bar update follows finish();
         * progress values between 0 and 100 leave the bar as it is.
         */
        override fun onProgressChanged(view: WebView?, newProgress: Int) {
            // The report page navigates to this address when it wants to be closed
            if(view?.url == "${baseUrl}/student-close"){
                finish()
                return
            }

            when(newProgress){
                0 -> _viewBinding.progressBar.visibility = View.VISIBLE
                100 -> _viewBinding.progressBar.visibility = View.GONE
            }

            super.onProgressChanged(view, newProgress)
        }
    }

    /**
     * Only the "student-login" tile sends the reports_viewed event; for other tiles the parameters
     * are built and dropped.
     */
    private fun trackReportView(){
        val reportViewedParams = HashMap<String, Any>()
        reportViewedParams["saId"] = saId
        reportViewedParams["from_screen"] = fromScreen ?: ""
        reportViewedParams["url"] = url
        reportViewedParams["academic_year"] = StudentSession.getCurrentStudent()?.acadyrcode ?: ""
        reportViewedParams["language"] = sharedPreferenceManager.getLanguage()
        if(tileClicked == "student-login"){
            AnalyticsTracker.logEvent(this, "reports_viewed", AnalyticsTracker.toEventParams(reportViewedParams))
        }
    }

    override fun openStudentLogin(code: String?, seq: Int?) {
        // The student-login tile opens the report directly, and any other tile adds
        // redirect_url=timetable.
        url = if(tileClicked == "student-login"){
            "${baseUrl}/student-login?code=$code&sid=$studentId&said=$saId&type=STUDENT&seq=$seq&lang=${SharedPreferenceManager.getInstance().getLanguageCode()}&appVersion=4.0.1"
        } else {
            "${baseUrl}/student-login?code=$code&sid=$studentId&said=$saId&type=STUDENT&seq=$seq&lang=${SharedPreferenceManager.getInstance().getLanguageCode()}&redirect_url=timetable&appVersion=4.0.1"
        }
        // url is assigned before loading so that trackReportView, called from loadWebPage, reports
        // the address actually requested.
        loadWebPage(url)
    }

    private fun loadContentIfOnline() {
        // When offline, no code is requested, so openStudentLogin is never reached and the web
        // view stays empty apart from the message.
        if (AnalyticsTracker.isNetworkAvailable(this)) {
            presenter.requestLoginCode(studentId, saId)
        } else {
            val msg = getString(R.string.internet_check_msg)
            showMessage(msg)
        }
    }

    private fun readIntentExtras() {
        intent?.let {
            studentId = it.getIntExtra("student_id", 0)
            saId = it.getIntExtra("SAID", 0)
            tileClicked = it.getStringExtra("tile_clicked") ?: ""
            val academicYear = StudentSession.getCurrentStudent()?.acadyrcode
            fromScreen = it.getStringExtra("from_screen")
        }
    }


    override fun onPause() {
        // Pause the webview and all its timers
        _viewBinding.webView.onPause()
        // pauseTimers acts on every WebView in the process, so it must be paired with the
        // resumeTimers call in onResume.
        _viewBinding.webView.pauseTimers()
        super.onPause()
    }

    override fun onResume() {
        super.onResume()
        // Resume the webview
        _viewBinding.webView.resumeTimers()
        _viewBinding.webView.onResume()
    }

    override fun onDestroy() {
        presenter.detachView()
        DebugLog.log(">>> onpause webview")
        super.onDestroy()
    }

    /**
     * Only a back key press is consumed: it steps back in web history, or finishes once there is
     * none; other keys fall through to the base class.
     */
    override fun onKeyDown(keyCode: Int, event: KeyEvent): Boolean {
        if (event.action == KeyEvent.ACTION_DOWN && keyCode == KeyEvent.KEYCODE_BACK) {
            when {
                _viewBinding.webView.canGoBack() -> {
                    _viewBinding.webView.goBack()
                }
                else -> {
                    finish()
                }
            }
            return true
        }
        return super.onKeyDown(keyCode, event)
    }
}
