package jo;

import android.view.View;
import androidx.databinding.DataBindingComponent;
import bindings.RootBinding;

/** Data binding of layout/item_vp: binds its root. */
public class ItemVpBindingImpl extends RootBinding {
    public ItemVpBindingImpl(DataBindingComponent component, View root) {
        super(component, root);
    }
}
