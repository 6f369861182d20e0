package databinding;

import android.view.View;
import androidx.databinding.DataBindingComponent;
import bindings.RootBinding;

/** Data binding of layout/layout_no_data_kids: binds its root. */
public class LayoutNoDataKidsBinding extends RootBinding {
    public LayoutNoDataKidsBinding(DataBindingComponent component, View root) {
        super(component, root);
    }
}
