/*
 * Inflates layout/activity_logger_screen and keeps its toolbar and the tvContent text view, found
 * once by id under the root that getRoot returns.
 */
package vj;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import com.garsavex.parentapp.R;

/** View binding of layout/activity_logger_screen (hand-written in the form the build tools generate). */
public final class ActivityLoggerScreenBinding implements ViewBinding {
    @NonNull private final View rootView;
    @NonNull public final Toolbar toolbar;
    @NonNull public final TextView tvContent;

    /**
     * Each lookup searches the whole tree under rootView, so the ids only have to be unique within
     * this layout.
     */
    private ActivityLoggerScreenBinding(@NonNull View rootView) {
        this.rootView = rootView;
        this.toolbar = rootView.findViewById(R.id.toolbar);
        this.tvContent = rootView.findViewById(R.id.tvContent);
    }

    @NonNull
    @Override
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityLoggerScreenBinding inflate(@NonNull LayoutInflater inflater) {
        // The root is inflated without a parent and returned unattached.
        return new ActivityLoggerScreenBinding(inflater.inflate(R.layout.activity_logger_screen, null, false));
    }
}
