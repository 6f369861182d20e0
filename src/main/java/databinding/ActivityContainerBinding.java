/*
 * The two variables reach the views in three steps: a setter stores the value, invalidateAll marks
 * the binding dirty, and a later bind pass runs bindValues to apply both values to the toolbar.
 * The constructor finds the views through mapBindings, using the id-to-slot table built in the
 * static block. The public inflate methods go through DataBindingUtil rather than calling the
 * constructor directly.
 */
package databinding;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import androidx.appcompat.widget.Toolbar;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import com.garsavex.parentapp.R;

/** Data binding of layout/activity_container: the toolbar follows the toolbarEnabled and toolbarTitle variables (hand-written in the form the build tools generate). */
public class ActivityContainerBinding extends ModelBinding {
    /**
     * Maps each view id to its slot in the bindings array: toolbar in slot 1, container in slot 2.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.toolbar, 1);
        sViewsWithIds.put(R.id.container, 2);
    }

    @NonNull public final Toolbar toolbar;
    @NonNull public final FrameLayout container;

    public ActivityContainerBinding(@Nullable DataBindingComponent component, @NonNull View root) {
        // mapBindings walks the root once and fills a three-slot array by the ids in
        // sViewsWithIds.
        this(component, root, mapBindings(component, root, 3, null, sViewsWithIds));
    }

    private ActivityContainerBinding(DataBindingComponent component, View root, Object[] bindings) {
        super(component, root);
        this.toolbar = (Toolbar) bindings[1];
        this.container = (FrameLayout) bindings[2];
        // Invalidating at construction makes the first bind apply the defaults: the toolbar hidden
        // and the title null.
        invalidateAll();
    }

    @NonNull
    public static ActivityContainerBinding inflate(@NonNull LayoutInflater inflater) {
        return DataBindingUtil.inflate(inflater, R.layout.activity_container, null, false);
    }

    @NonNull
    public static ActivityContainerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // With attachToParent true the root is added to parent; with a null parent it must be
        // false.
        return DataBindingUtil.inflate(inflater, R.layout.activity_container, parent, attachToParent);
    }

    private boolean mToolbarEnabled;
    @Nullable private String mToolbarTitle;

    public void setToolbarEnabled(boolean toolbarEnabled) {
        this.mToolbarEnabled = toolbarEnabled;
        // Each setter invalidates everything, so the next bind applies both variables again.
        invalidateAll();
    }

    public boolean getToolbarEnabled() {
        return mToolbarEnabled;
    }

    public void setToolbarTitle(@Nullable String toolbarTitle) {
        this.mToolbarTitle = toolbarTitle;
        invalidateAll();
    }

    @Nullable
    public String getToolbarTitle() {
        return mToolbarTitle;
    }

    @Override
    protected void bindValues() {
        // GONE also removes the toolbar's space from the layout, so the container moves up.
        toolbar.setVisibility(mToolbarEnabled ? View.VISIBLE : View.GONE);
        // A null title clears whatever title the toolbar had.
        toolbar.setTitle(mToolbarTitle);
    }
}
