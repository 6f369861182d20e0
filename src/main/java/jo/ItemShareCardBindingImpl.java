package jo;

import android.view.View;
import androidx.databinding.DataBindingComponent;
import bindings.RootBinding;

/** Data binding of layout/item_share_card: binds its root. */
public class ItemShareCardBindingImpl extends RootBinding {
    public ItemShareCardBindingImpl(DataBindingComponent component, View root) {
        super(component, root);
    }
}
