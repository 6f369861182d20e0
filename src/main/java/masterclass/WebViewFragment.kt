package masterclass

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import androidx.fragment.app.Fragment
import base.FragmentBackHandler
import com.garsavex.parentapp.R
import com.garsavex.parentapp.base.ui.WebViewModel

/**
 * The master-class web page (the certificate page among them): opens the URL of the
 * "webViewData" argument with the "HEADER" argument as request headers. Back walks the page
 * history first.
 */
class WebViewFragment : Fragment(), FragmentBackHandler {

    private var webView: WebView? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.fragment_master_class_webview, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val model: WebViewModel? = arguments?.getParcelable("webViewData")
        @Suppress("UNCHECKED_CAST")
        val headers = arguments?.getSerializable("HEADER") as? Map<String, String> ?: emptyMap()
        webView = view.findViewById<WebView>(R.id.web_view)?.apply {
            settings.javaScriptEnabled = true
            model?.url?.let { loadUrl(it, headers) }
        }
    }

    override fun shouldCloseOnBack(): Boolean {
        val page = webView
        if (page != null && page.canGoBack()) {
            page.goBack()
            return false
        }
        return true
    }
}
