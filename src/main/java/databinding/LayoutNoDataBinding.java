package databinding;

import android.view.View;
import androidx.databinding.DataBindingComponent;
import bindings.RootBinding;

/** Data binding of layout/layout_no_data: binds its root. */
public class LayoutNoDataBinding extends RootBinding {
    public LayoutNoDataBinding(DataBindingComponent component, View root) {
        super(component, root);
    }
}
