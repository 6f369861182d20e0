package jo;

import android.view.View;
import androidx.databinding.DataBindingComponent;
import bindings.RootBinding;

/** Data binding of layout/item_vc_nav: binds its root. */
public class ItemVcNavBindingImpl extends RootBinding {
    public ItemVcNavBindingImpl(DataBindingComponent component, View root) {
        super(component, root);
    }
}
