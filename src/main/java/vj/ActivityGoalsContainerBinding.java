/*
 * Inflates layout/activity_goals_container and keeps its root and its toolbar, found once by id so
 * callers reach the view without searching again.
 */
package vj;

import android.view.LayoutInflater;
import android.view.View;
import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import com.garsavex.parentapp.R;

/** View binding of layout/activity_goals_container (hand-written in the form the build tools generate). */
public final class ActivityGoalsContainerBinding implements ViewBinding {
    @NonNull private final View rootView;
    @NonNull public final Toolbar toolbar;

    private ActivityGoalsContainerBinding(@NonNull View rootView) {
        this.rootView = rootView;
        this.toolbar = rootView.findViewById(R.id.toolbar);
    }

    @NonNull
    @Override
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityGoalsContainerBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the root is returned unattached and its layout_ attributes get no parent
        // params until the caller adds it somewhere.
        return new ActivityGoalsContainerBinding(inflater.inflate(R.layout.activity_goals_container, null, false));
    }
}
