/*
 * Passes the binding component and root view of layout_homework_detail_list_item directly to
 * RootBinding and keeps no views or variables of its own.
 */
package databinding;

import android.view.View;
import androidx.databinding.DataBindingComponent;
import bindings.RootBinding;

/** Data binding of layout/layout_homework_detail_list_item: binds its root. */
public class LayoutHomeworkDetailListItemBinding extends RootBinding {
    public LayoutHomeworkDetailListItemBinding(DataBindingComponent component, View root) {
        super(component, root);
    }
}
