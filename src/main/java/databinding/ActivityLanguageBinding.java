/*
 * A view binding with no variables. The private constructor looks up the language list and the
 * continue button once under the inflated root. inflate is the only way to create one, and getRoot
 * returns that root for the caller to attach.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import com.garsavex.parentapp.R;

/** View binding of layout/activity_language (hand-written in the form the build tools generate). */
public final class ActivityLanguageBinding implements ViewBinding {
    @NonNull private final View rootView;
    @NonNull public final RecyclerView languageRecyclerView;
    @NonNull public final Button continueButton;

    private ActivityLanguageBinding(@NonNull View rootView) {
        this.rootView = rootView;
        // The list's adapter and layout manager are not set here; whoever uses this binding has to
        // supply them.
        this.languageRecyclerView = rootView.findViewById(R.id.language_recycler_view);
        this.continueButton = rootView.findViewById(R.id.continue_button);
    }

    @NonNull
    @Override
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityLanguageBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflated without a parent, so the root's layout parameters are not created until the
        // caller attaches it.
        return new ActivityLanguageBinding(inflater.inflate(R.layout.activity_language, null, false));
    }
}
