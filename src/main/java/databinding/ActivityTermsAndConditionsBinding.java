/*
 * Keeps references to the title, web view, progress bar and back button of
 * layout/activity_terms_and_conditions, found by id once in the private constructor. inflate is
 * the only entry point, and it returns a binding over a new, unattached tree that getRoot exposes.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import com.garsavex.parentapp.R;

/** View binding of layout/activity_terms_and_conditions (hand-written in the form the build tools generate). */
public final class ActivityTermsAndConditionsBinding implements ViewBinding {
    @NonNull private final View rootView;
    @NonNull public final TextView titleText;
    @NonNull public final WebView webView;
    @NonNull public final ProgressBar progressBar;
    @NonNull public final ImageView backButton;

    /**
     * Each id must exist in the layout, since findViewById returns null for an absent id.
     */
    private ActivityTermsAndConditionsBinding(@NonNull View rootView) {
        this.rootView = rootView;
        this.titleText = rootView.findViewById(R.id.title_text);
        this.webView = rootView.findViewById(R.id.web_view);
        this.progressBar = rootView.findViewById(R.id.progress_bar);
        this.backButton = rootView.findViewById(R.id.back_button);
    }

    @NonNull
    @Override
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityTermsAndConditionsBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent, the caller has to attach the root itself.
        return new ActivityTermsAndConditionsBinding(inflater.inflate(R.layout.activity_terms_and_conditions, null, false));
    }
}
