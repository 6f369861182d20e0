/*
 * Adds nothing to RootBinding for each list row; the constructor forwards the component and root
 * view.
 */
package jo;

import android.view.View;
import androidx.databinding.DataBindingComponent;
import bindings.RootBinding;

/** Data binding of layout/list_item_choose_child_profile: binds its root. */
public class ListItemChooseChildProfileBindingImpl extends RootBinding {
    public ListItemChooseChildProfileBindingImpl(DataBindingComponent component, View root) {
        super(component, root);
    }
}
