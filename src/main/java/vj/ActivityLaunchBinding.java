/*
 * Inflates layout/activity_launch and keeps its logo image and its tagline and version texts, each
 * found once by id under the root that getRoot returns.
 */
package vj;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import com.garsavex.parentapp.R;

/** View binding of layout/activity_launch (hand-written in the form the build tools generate). */
public final class ActivityLaunchBinding implements ViewBinding {
    @NonNull private final View rootView;
    @NonNull public final ImageView logo;
    @NonNull public final TextView tagline;
    @NonNull public final TextView versionText;

    /**
     * The fields are final and filled once, so inflating the layout again needs a new binding
     * rather than reuse of this one.
     */
    private ActivityLaunchBinding(@NonNull View rootView) {
        this.rootView = rootView;
        this.logo = rootView.findViewById(R.id.logo);
        this.tagline = rootView.findViewById(R.id.tagline);
        this.versionText = rootView.findViewById(R.id.version_text);
    }

    @NonNull
    @Override
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityLaunchBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent is passed, so the root comes back detached and the caller attaches it.
        return new ActivityLaunchBinding(inflater.inflate(R.layout.activity_launch, null, false));
    }
}
