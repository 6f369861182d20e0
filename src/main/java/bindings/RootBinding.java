package bindings;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Hand-written stand-in for a generated data binding whose layout has no variables: it binds the
 * layout's root (and the views its subclasses look up) and nothing else. The bindings that the
 * mappers only name extend it.
 */
public abstract class RootBinding extends ViewDataBinding {
    protected RootBinding(@Nullable DataBindingComponent component, @NonNull View root) {
        this(component, root, 0);
    }

    protected RootBinding(@Nullable DataBindingComponent component, @NonNull View root, int localFieldCount) {
        super(component, root, localFieldCount);
        // The "layout/NAME_0" tag has told the mapper which binding to make; the root now carries
        // the binding instead
        root.setTag(null);
        setRootTag(root);
    }

    @Override
    public void invalidateAll() {
    }

    @Override
    public boolean hasPendingBindings() {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
    }
}
