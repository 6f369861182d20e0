package common

import android.annotation.SuppressLint
import android.content.pm.ActivityInfo
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.fragment.app.Fragment
import com.garsavex.parentapp.base.ui.WebViewModel

/**
 * A web page inside the app (h5p and articulate resources, QR code pages): the "webViewData"
 * argument gives the address, the data to post to it (when there is any) and the orientation.
 */
class WebViewFragment : Fragment() {

    @SuppressLint("SetJavaScriptEnabled")
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val webView = WebView(requireContext())
        webView.settings.javaScriptEnabled = true
        webView.settings.domStorageEnabled = true
        webView.webViewClient = WebViewClient()
        val page = arguments?.getParcelable<WebViewModel>("webViewData")
        if (page?.config?.isLandscape == true) {
            requireActivity().requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
        }
        val url = page?.url.orEmpty()
        val data = page?.data
        if (data != null) webView.postUrl(url, data.toByteArray()) else webView.loadUrl(url)
        return webView
    }
}
