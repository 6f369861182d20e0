package databinding;

import android.view.View;
import androidx.databinding.DataBindingComponent;
import bindings.RootBinding;

/** Data binding of layout/layout_hw_day_list: binds its root. */
public class LayoutHwDayListBinding extends RootBinding {
    public LayoutHwDayListBinding(DataBindingComponent component, View root) {
        super(component, root);
    }
}
