/*
 * Wraps an already inflated fragment_lr_unit_selection root for RootBinding and looks up no child
 * views of its own.
 */
package learningresourcebinding;

import android.view.View;
import androidx.databinding.DataBindingComponent;
import bindings.RootBinding;

/** Data binding of layout/fragment_lr_unit_selection: binds its root. */
public class FragmentLrUnitSelectionBinding extends RootBinding {
    public FragmentLrUnitSelectionBinding(DataBindingComponent component, View root) {
        super(component, root);
    }
}
