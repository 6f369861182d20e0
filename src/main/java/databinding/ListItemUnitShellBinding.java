package databinding;

import android.view.View;
import androidx.databinding.DataBindingComponent;
import bindings.RootBinding;

/** Data binding of layout/list_item_unit_shell: binds its root. */
public class ListItemUnitShellBinding extends RootBinding {
    public ListItemUnitShellBinding(DataBindingComponent component, View root) {
        super(component, root);
    }
}
