/*
 * Shows a web page in a WebView under a title bar, with a back button that finishes the activity.
 * onCreate inflates the binding, then applyIntentExtras takes the URL and title from optional
 * intent extras before setupWebView loads the page. Two flags shared by the WebViewClient
 * callbacks follow in-view link navigation, so the progress bar hides only once a page finishes
 * with no newer load pending.
 */
package com.garsavex.parentapp.termsandconditions.ui

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.View
import android.webkit.WebView
import android.webkit.WebViewClient
import com.garsavex.parentapp.R
import base.BaseActivity
import databinding.ActivityTermsAndConditionsBinding

class TermsAndConditions : BaseActivity() {

    /**
     * This default is replaced whenever a URL_LABEL extra exists. If that extra reads as null,
     * setupWebView loads nothing.
     */
    private var url: String? =
        "https://static.example/docs/v1/parentapp_tnc.html"

    private lateinit var binding: ActivityTermsAndConditionsBinding


    /**
     * isRedirecting is set when a new navigation starts before the previous one finished.
     * isPageReady is cleared on every intercepted navigation.
     */
    private var isRedirecting: Boolean = false
    private var isPageReady: Boolean = true

    private fun applyIntentExtras() {
        if (intent.hasExtra("URL_LABEL")) {
            url = intent.getStringExtra("URL_LABEL")
        }
        // The title falls back to the terms-and-conditions string resource when there is no
        // TITLE_LABEL extra.
        if (intent.hasExtra("TITLE_LABEL")) {
            val title = intent.getStringExtra("TITLE_LABEL")
            binding.titleText.setText(title)
        } else binding.titleText.setText(R.string.str_terms_and_conditions)
        setupWebView(url)

    }

    @SuppressLint("SetJavaScriptEnabled")
    private fun setupWebView(url: String?) {
        binding.webView.settings.javaScriptEnabled = true
        // The first load starts before the WebViewClient below is attached.
        if (url != null)
            binding.webView.loadUrl(url)
        binding.webView.webViewClient = object : WebViewClient() {

            // Example: a link click sets isPageReady to false. If that page finishes with no other
            // navigation in between, isPageReady becomes true and the progress bar hides. If a
            // second navigation started first, isRedirecting is true, so this call only clears it
            // and leaves the bar shown.
            override fun onPageFinished(view: WebView, url: String) {
                if (!isRedirecting) {
                    isPageReady = true
                }
                if (isPageReady && !isRedirecting) {
                    binding.progressBar.visibility = View.GONE
                } else isRedirecting = false
            }

            // Loading the URL here and returning true keeps every followed link inside this
            // WebView.
            override fun shouldOverrideUrlLoading(view: WebView, urlNewString: String): Boolean {
                if (!isPageReady) {
                    isRedirecting = true
                }
                isPageReady = false
                view.loadUrl(urlNewString)
                return true
            }
        }
        // Consuming long clicks and turning off long-click and haptic feedback blocks the
        // WebView's default long-press handling.
        binding.webView.setOnLongClickListener { view ->

            return@setOnLongClickListener true
        }
        binding.webView.setLongClickable(false)
        binding.webView.setHapticFeedbackEnabled(false)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityTermsAndConditionsBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // This must follow setContentView, because applyIntentExtras writes to the bound views.
        applyIntentExtras()
        binding.backButton.setOnClickListener {
            this@TermsAndConditions.finish()
        }

    }


}
