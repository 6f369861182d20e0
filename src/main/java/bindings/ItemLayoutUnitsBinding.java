package bindings;

import android.view.View;
import androidx.databinding.DataBindingComponent;

/** Data binding of layout/item_layout_units: binds its root. */
public class ItemLayoutUnitsBinding extends RootBinding {
    public ItemLayoutUnitsBinding(DataBindingComponent component, View root) {
        super(component, root);
    }
}
