/*
 * Shows a web page inside the app. onCreate inflates the layout, takes the target URL from the
 * launching intent and then configures and loads the WebView. A private chrome client shows and
 * hides the progress bar as the page loads, and the back key steps back through the WebView's
 * history before closing the screen.
 */
package com.garsavex.parentapp.activity

import android.os.Bundle
import android.view.KeyEvent
import android.view.View
import android.webkit.WebChromeClient
import android.webkit.WebView
import base.BaseActivity
import vj.ActivityInAppWebBinding

class InAppMessagingWebViewActivity : BaseActivity() {

    private var clickUrl: String = ""
    /**
     * Set in onCreate; touching it before inflation throws.
     */
    private lateinit var _viewBinding: ActivityInAppWebBinding

    private fun readIntentUrl() {
        if (intent != null) {
            // A missing extra leaves the URL empty, and that empty string is still passed to
            // loadUrl.
            clickUrl = intent.getStringExtra("IN_APP_CLICK_URL") ?: ""
        }
    }

    private fun setupWebView(url: String) {
        _viewBinding.webView.apply {
            settings.apply {
                javaScriptEnabled = true
                loadWithOverviewMode = true
                useWideViewPort = true
                domStorageEnabled = true
            }

            loadUrl(url)

            webChromeClient = ProgressChromeClient()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        _viewBinding = ActivityInAppWebBinding.inflate(layoutInflater)
        setContentView(_viewBinding.root)

        // Must run before setupWebView, which reads clickUrl.
        readIntentUrl()
        setupWebView(clickUrl)
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent): Boolean {
        // Returning true consumes the back press, so super does not also close the screen.
        if (event.action == KeyEvent.ACTION_DOWN) {
            if (keyCode == KeyEvent.KEYCODE_BACK) {
                if (_viewBinding.webView.canGoBack()) {
                    _viewBinding.webView.goBack()
                } else finish()
                return true
            }
        }
        return super.onKeyDown(keyCode, event)
    }

    private inner class ProgressChromeClient : WebChromeClient() {
        override fun onProgressChanged(view: WebView?, newProgress: Int) {
            // Only 0 and 100 change visibility; progress in between leaves the bar as it was.
            when (newProgress) {
                0 -> _viewBinding.progressBar.visibility = View.VISIBLE
                100 -> _viewBinding.progressBar.visibility = View.GONE
            }
            super.onProgressChanged(view, newProgress)
        }
    }
}
