/*
 * Shows a terms page inside a dialog, loading it from the web when a network is available and from
 * a bundled string resource otherwise. OpenPaTncBuilder.build() creates the dialog from the
 * builder. onCreate then inflates the layout, binds the WebView and progress bar, configures the
 * WebView and finally starts the load. A chrome client shows or hides the progress bar as the page
 * loads.
 */
package com.garsavex.parentapp.customdialog

import android.app.Activity
import android.os.Bundle
import android.view.View
import android.webkit.WebChromeClient
import android.webkit.WebView
import android.widget.ProgressBar
import butterknife.BindView
import butterknife.ButterKnife
import com.garsavex.parentapp.R
import com.garsavex.parentapp.application.ParentsApplication
import network.NetworkUtils

/**
 * Dialog that shows the terms page in a WebView; OpenPaTncBuilder.build() creates it.
 */
class OpenPaTncDialog(builder: LeadCustomAlertDialog.AlertBuilder) : LeadCustomAlertDialog(builder) {

    /**
     * Both views are filled only by ButterKnife.bind in onCreate, so reading them earlier throws.
     */
    @BindView(R.id.wvMessage)
    lateinit var wvMessage: WebView

    @BindView(R.id.progressBarWeb)
    lateinit var progressBarWeb: ProgressBar


    private fun setupWebView() {
        wvMessage.webChromeClient = object : WebChromeClient() {
            // Hides the bar only at exactly 100; any lower value, such as a later reload, shows it
            // again.
            override fun onProgressChanged(view: WebView?, newProgress: Int) {
                super.onProgressChanged(view, newProgress)
                if (newProgress == 100) {
                    progressBarWeb.visibility = View.GONE
                } else {
                    progressBarWeb.visibility = View.VISIBLE
                }
            }
        }


        with(wvMessage) {
            settings.loadsImagesAutomatically = true
            settings.javaScriptEnabled = true
            settings.serifFontFamily
            scrollBarStyle = WebView.SCROLLBARS_INSIDE_OVERLAY
            settings.allowContentAccess = true
        }
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.layout_tnc_ls_dialog)
        // Binding must follow setContentView, because the views come from that layout, and precede
        // setupWebView, which uses them.
        ButterKnife.bind(this)
        populateViews()
        // The chrome client is set before either load starts, so the first load reports progress.
        setupWebView()
        // Load the online terms when connected, otherwise show the bundled fallback text
        if (NetworkUtils.isNetworkAvailable(ParentsApplication.context)) {
            wvMessage.loadUrl("https://static.parents-portal.example/docs/v1/open_tnc.html")
        } else {
            // The fallback string is rendered as UTF-8 HTML.
            wvMessage.loadData(ParentsApplication.context.getString(R.string.add_child_tnc_fallback), mimeType, encoding)
        }
    }

    companion object {
        private val mimeType = "text/html"
        private val encoding = "utf-8"
    }

    /**
     * act and msg go straight to the base builder, and build() wraps this builder in a new dialog.
     */
    data class OpenPaTncBuilder(val act: Activity, val msg: String) : LeadCustomAlertDialog.AlertBuilder(act, msg) {
        override fun build(): LeadCustomAlertDialog {
            return OpenPaTncDialog(this)
        }
    }
}
