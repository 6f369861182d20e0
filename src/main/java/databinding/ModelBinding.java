package databinding;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import bindings.RootBinding;

/**
 * Hand-written stand-in for a generated data binding whose layout shows a model: it binds the
 * layout's root and rebinds when the model changes. Subclasses look up their views and set them
 * from their model in bindValues.
 */
public abstract class ModelBinding extends RootBinding {
    private boolean dirty = true;

    protected ModelBinding(@Nullable DataBindingComponent component, @NonNull View root) {
        this(component, root, 1);
    }

    /** For a binding that watches localFieldCount observables (registered by their index). */
    protected ModelBinding(@Nullable DataBindingComponent component, @NonNull View root, int localFieldCount) {
        super(component, root, localFieldCount);
    }

    /** Watches the model's property changes and shows the model. */
    protected void observe(@Nullable androidx.databinding.Observable model) {
        updateRegistration(0, model);
        invalidateAll();
    }

    protected void bindValues() {
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        synchronized (this) {
            dirty = true;
        }
        return true;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirty = true;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirty;
        }
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            dirty = false;
        }
        bindValues();
    }
}
