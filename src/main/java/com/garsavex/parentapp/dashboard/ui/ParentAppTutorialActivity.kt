/*
 * Shows a language-specific onboarding walkthrough in a WebView and closes with RESULT_OK on back
 * press or when the page reaches the finish or skip URL. onCreate reads the selected student from
 * the intent, loads the page, and then sets the tutorial-seen preference flags. Those flags are
 * written as soon as the screen opens, whether or not the tour is completed. The skipped and
 * finished fields ensure that each URL-triggered exit runs only once.
 */
package com.garsavex.parentapp.dashboard.ui

import jr.AppLogger
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.webkit.WebChromeClient
import android.webkit.WebView
import androidx.appcompat.app.AppCompatActivity
import com.garsavex.parentapp.model.Student
import databinding.ActivityParentAppTutorialBinding
import utils.SharedPreferenceManager

class ParentAppTutorialActivity : AppCompatActivity() {

    /**
     * Assigned in onCreate. onPause and onResume depend on it being set by then.
     */
    private lateinit var _viewBinding: ActivityParentAppTutorialBinding
    private var selectedStudent: Student? = null
    /**
     * Set by back press or by reaching the skip URL, which stops the skip branch from firing
     * again.
     */
    private var skipped: Boolean = false
    private var finished: Boolean = false
    private val sharedPreferenceManager = SharedPreferenceManager.getInstance()

    companion object {
        // URLs are matched with contains, so a page URL that has extra query parameters still
        // counts.
        private val skipUrl = "https://onboarding.example/tour-skip"
        private val finishUrl = "https://onboarding.example/tour-finish"
        private val walkthroughUrlBase =
            "https://onboarding.example/student-walkthrough-v3?lang="


        // The caller's bundle is copied in as extras. loadStudentFromIntent later reads the
        // SELECTED_STUDENT and fromScreen keys from it.
        fun getLauncherIntent(packageContext: Context, bundle: Bundle?): Intent {
            return buildIntent(packageContext, bundle)
        }

        private fun buildIntent(packageContext: Context, bundle: Bundle?): Intent {
            val preview = Intent(packageContext, ParentAppTutorialActivity::class.java)
            if (bundle != null) {
                preview.putExtras(bundle)
            }
            return preview
        }
    }

    /**
     * Back gives the same RESULT_OK as finishing or skipping, so the caller receives the same
     * result code for all three exits.
     */
    override fun onBackPressed() {
        skipped = true
        setResult(Activity.RESULT_OK)
        finish()
        super.onBackPressed()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        _viewBinding = ActivityParentAppTutorialBinding.inflate(layoutInflater)
        setContentView(_viewBinding.root)

        val lang = sharedPreferenceManager.getLanguage()
        // For example, a stored language "en" gives the walkthrough URL ending in ?lang=en.
        val url = walkthroughUrlBase + lang
        loadStudentFromIntent()
        setupWebView(url)

        // This must run after loadStudentFromIntent. If selectedStudent were still null, the
        // template would write the key "null_learnSectionTutorial".
        markTutorialsSeen()
    }


    /**
     * pauseTimers pauses JavaScript timers for every WebView in the process, and onResume below
     * restarts them.
     */
    override fun onPause() {
        //webview is paused
        _viewBinding.webView.apply {
            onPause()
            pauseTimers()
        }
        super.onPause()
    }

    override fun onResume() {
        super.onResume()
        _viewBinding.webView.apply {
            resumeTimers()
            onResume()
        }
    }

    private fun loadStudentFromIntent() {
        val intent = intent

        selectedStudent = intent.getParcelableExtra("SELECTED_STUDENT")
        intent.getStringExtra("fromScreen")
    }


    private fun setupWebView(url: String) {
        // JavaScript and DOM storage are enabled so the walkthrough page can run its script and
        // keep state.
        _viewBinding.webView.settings.apply {
            javaScriptEnabled = true
            loadWithOverviewMode = true
            useWideViewPort = true
            domStorageEnabled = true
        }

        _viewBinding.webView.loadUrl(url)

        _viewBinding.webView.webChromeClient = object : WebChromeClient() {
            // This callback fires repeatedly while a page loads, so the current URL is checked on
            // each call. The finish URL is tested first, so a URL containing both markers counts
            // as finished.
            override fun onProgressChanged(view: WebView?, newProgress: Int) {
                super.onProgressChanged(view, newProgress)

                AppLogger.debug(">>> url ${view?.url}")
                AppLogger.debug(">>> isskipped $skipped")

                if(view != null && view.url?.contains(finishUrl) == true && !finished){
                    // Loading stops before finish so the end page is not shown.
                    view.stopLoading()
                    finished = true
                    setResult(Activity.RESULT_OK)
                    finish()
                }else if(view != null && view.url?.contains(skipUrl) == true && !skipped){
                    view.stopLoading()
                    skipped = true
                    setResult(Activity.RESULT_OK)
                    finish()
                }

                // The progress bar is hidden only once loading reports 100. It is never shown
                // again for later pages.
                if (newProgress == 100) {
                    _viewBinding.progressBar.visibility = View.GONE
                }
            }
        }
    }

    private fun markTutorialsSeen() {
        // The learn-section flag is stored per student, so a student with said 42 gets
        // "42_learnSectionTutorial". The other two flags are shared by all students.
        sharedPreferenceManager.putBoolean("${selectedStudent?.said}_learnSectionTutorial", true)
        sharedPreferenceManager.putBoolean("parentSectionTutorial", true)
        sharedPreferenceManager.putBoolean("menuSectionTutorial", true)

    }

}
