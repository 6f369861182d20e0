package bindings;

import android.view.View;
import androidx.databinding.DataBindingComponent;
import databinding.LayoutBinding;

/** Data binding of layout/item_layout_units: binds its root. */
public class ItemLayoutUnitsBinding extends LayoutBinding {
    public ItemLayoutUnitsBinding(DataBindingComponent component, View root) {
        super(component, root);
    }
}
