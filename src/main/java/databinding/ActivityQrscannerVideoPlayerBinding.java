/*
 * Data binding for layout/activity_qrscanner_video_player that exposes a single FrameLayout
 * container. Both inflate overloads go through DataBindingUtil, which builds the binding with the
 * public constructor. That constructor collects the views with mapBindings, and the private one
 * takes the container from slot 1.
 */
package databinding;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import bindings.RootBinding;
import com.garsavex.parentapp.R;

/** Data binding of layout/activity_qrscanner_video_player (hand-written in the form the build tools generate). */
public class ActivityQrscannerVideoPlayerBinding extends RootBinding {
    /**
     * Maps the container id to slot 1 of the array mapBindings returns.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.container, 1);
    }

    @NonNull public final FrameLayout container;

    public ActivityQrscannerVideoPlayerBinding(@Nullable DataBindingComponent component, @NonNull View root) {
        // Two slots are requested because index 1 is the highest one read.
        this(component, root, mapBindings(component, root, 2, null, sViewsWithIds));
    }

    private ActivityQrscannerVideoPlayerBinding(DataBindingComponent component, View root, Object[] bindings) {
        super(component, root);
        this.container = (FrameLayout) bindings[1];
    }

    @NonNull
    public static ActivityQrscannerVideoPlayerBinding inflate(@NonNull LayoutInflater inflater) {
        return DataBindingUtil.inflate(inflater, R.layout.activity_qrscanner_video_player, null, false);
    }

    @NonNull
    public static ActivityQrscannerVideoPlayerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // With a parent and attachToParent false, the root gets layout params from the parent, but
        // attaching it is left to the caller.
        return DataBindingUtil.inflate(inflater, R.layout.activity_qrscanner_video_player, parent, attachToParent);
    }
}
