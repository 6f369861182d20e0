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
import androidx.databinding.ViewDataBinding;
import com.garsavex.parentapp.R;

/** Data binding of layout/activity_container: the toolbar follows the toolbarEnabled and toolbarTitle variables (hand-written in the form the build tools generate). */
public class ActivityContainerBinding extends ViewDataBinding {
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.toolbar, 1);
        sViewsWithIds.put(R.id.container, 2);
    }

    @NonNull public final Toolbar toolbar;
    @NonNull public final FrameLayout container;

    public ActivityContainerBinding(@Nullable DataBindingComponent component, @NonNull View root) {
        this(component, root, mapBindings(component, root, 3, null, sViewsWithIds));
    }

    private ActivityContainerBinding(DataBindingComponent component, View root, Object[] bindings) {
        super(component, root, 0);
        this.toolbar = (Toolbar) bindings[1];
        this.container = (FrameLayout) bindings[2];
        ((View) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @NonNull
    public static ActivityContainerBinding inflate(@NonNull LayoutInflater inflater) {
        return DataBindingUtil.inflate(inflater, R.layout.activity_container, null, false);
    }

    @NonNull
    public static ActivityContainerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        return DataBindingUtil.inflate(inflater, R.layout.activity_container, parent, attachToParent);
    }

    private boolean mToolbarEnabled;
    @Nullable private String mToolbarTitle;

    public void setToolbarEnabled(boolean toolbarEnabled) {
        this.mToolbarEnabled = toolbarEnabled;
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
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    private long mDirtyFlags = 1;

    @Override
    public void invalidateAll() {
        synchronized (this) { mDirtyFlags = 1; }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) { return mDirtyFlags != 0; }
    }

    @Override
    protected void executeBindings() {
        synchronized (this) { mDirtyFlags = 0; }
        toolbar.setVisibility(mToolbarEnabled ? View.VISIBLE : View.GONE);
        toolbar.setTitle(mToolbarTitle);
    }
}
