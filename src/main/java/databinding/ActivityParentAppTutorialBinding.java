/*
 * Resolves the web view and progress bar of layout/activity_parent_app_tutorial once, when inflate
 * builds the binding from a freshly inflated, unattached tree, and getRoot hands that tree back
 * for the screen to show.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.webkit.WebView;
import android.widget.ProgressBar;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import com.garsavex.parentapp.R;

/** View binding of layout/activity_parent_app_tutorial (hand-written in the form the build tools generate). */
public final class ActivityParentAppTutorialBinding implements ViewBinding {
    @NonNull private final View rootView;
    @NonNull public final WebView webView;
    @NonNull public final ProgressBar progressBar;

    private ActivityParentAppTutorialBinding(@NonNull View rootView) {
        this.rootView = rootView;
        this.webView = rootView.findViewById(R.id.web_view);
        this.progressBar = rootView.findViewById(R.id.progress_bar);
    }

    @NonNull
    @Override
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityParentAppTutorialBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent is given, so the root stays unattached until the caller adds it.
        return new ActivityParentAppTutorialBinding(inflater.inflate(R.layout.activity_parent_app_tutorial, null, false));
    }
}
