/*
 * Data binding for layout/activity_resource_handling that exposes a loading ProgressBar and the
 * FrameLayout that holds the screen's content. DataBindingUtil.inflate, used by both inflate
 * overloads, creates the binding through the public constructor, which gathers the views with
 * mapBindings. The private constructor then reads them out of slots 1 and 2.
 */
package databinding;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import bindings.RootBinding;
import com.garsavex.parentapp.R;

/** Data binding of layout/activity_resource_handling (hand-written in the form the build tools generate). */
public class ActivityResourceHandlingBinding extends RootBinding {
    /**
     * Tells mapBindings which slot each view lands in: pbLoading in 1 and
     * fl_resource_handling_parent in 2. These indexes must match the casts below.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.pbLoading, 1);
        sViewsWithIds.put(R.id.fl_resource_handling_parent, 2);
    }

    @NonNull public final ProgressBar pbLoading;
    @NonNull public final FrameLayout flResourceHandlingParent;

    public ActivityResourceHandlingBinding(@Nullable DataBindingComponent component, @NonNull View root) {
        // Three slots, because index 2 is the highest one read.
        this(component, root, mapBindings(component, root, 3, null, sViewsWithIds));
    }

    private ActivityResourceHandlingBinding(DataBindingComponent component, View root, Object[] bindings) {
        super(component, root);
        this.pbLoading = (ProgressBar) bindings[1];
        this.flResourceHandlingParent = (FrameLayout) bindings[2];
    }

    @NonNull
    public static ActivityResourceHandlingBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflated without a parent, so the root is unattached and the layout_ attributes on its
        // XML root are not applied.
        return DataBindingUtil.inflate(inflater, R.layout.activity_resource_handling, null, false);
    }

    @NonNull
    public static ActivityResourceHandlingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        return DataBindingUtil.inflate(inflater, R.layout.activity_resource_handling, parent, attachToParent);
    }
}
