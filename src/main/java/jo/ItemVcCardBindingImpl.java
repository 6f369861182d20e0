package jo;

import android.view.View;
import androidx.databinding.DataBindingComponent;
import bindings.RootBinding;

/** Data binding of layout/item_vc_card: binds its root. */
public class ItemVcCardBindingImpl extends RootBinding {
    public ItemVcCardBindingImpl(DataBindingComponent component, View root) {
        super(component, root);
    }
}
