package bindings;

import android.view.View;
import androidx.databinding.DataBindingComponent;
import databinding.LayoutBinding;

/** Data binding of layout/item_layout_pt: binds its root. */
public class ItemLayoutPtBinding extends LayoutBinding {
    public ItemLayoutPtBinding(DataBindingComponent component, View root) {
        super(component, root);
    }
}
