package bindings;

import android.view.View;
import androidx.databinding.DataBindingComponent;

/** Data binding of layout/item_layout_pt: binds its root. */
public class ItemLayoutPtBinding extends RootBinding {
    public ItemLayoutPtBinding(DataBindingComponent component, View root) {
        super(component, root);
    }
}
