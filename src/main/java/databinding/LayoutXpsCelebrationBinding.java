package databinding;

import android.view.View;
import androidx.databinding.DataBindingComponent;
import bindings.RootBinding;

/** Data binding of layout/layout_xps_celebration: binds its root. */
public class LayoutXpsCelebrationBinding extends RootBinding {
    public LayoutXpsCelebrationBinding(DataBindingComponent component, View root) {
        super(component, root);
    }
}
