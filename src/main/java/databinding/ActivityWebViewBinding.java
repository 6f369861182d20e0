/*
 * Holds the web view and progress bar of layout/activity_web_view, looked up by id once when
 * inflate builds the binding, and getRoot returns the inflated tree.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.webkit.WebView;
import android.widget.ProgressBar;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import com.garsavex.parentapp.R;

/** View binding of layout/activity_web_view (hand-written in the form the build tools generate). */
public final class ActivityWebViewBinding implements ViewBinding {
    @NonNull private final View rootView;
    @NonNull public final WebView webView;
    @NonNull public final ProgressBar progressBar;

    /**
     * The ids here are camelCase (webView, progressBar), unlike the web_view and progress_bar ids
     * in other layouts, so each must match this layout's own XML.
     */
    private ActivityWebViewBinding(@NonNull View rootView) {
        this.rootView = rootView;
        this.webView = rootView.findViewById(R.id.webView);
        this.progressBar = rootView.findViewById(R.id.progressBar);
    }

    @NonNull
    @Override
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityWebViewBinding inflate(@NonNull LayoutInflater inflater) {
        return new ActivityWebViewBinding(inflater.inflate(R.layout.activity_web_view, null, false));
    }
}
