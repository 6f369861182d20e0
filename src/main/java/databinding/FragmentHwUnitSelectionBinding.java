/*
 * Passes the binding component and inflated root of fragment_hw_unit_selection straight to
 * RootBinding and holds no view fields or variables.
 */
package databinding;

import android.view.View;
import androidx.databinding.DataBindingComponent;
import bindings.RootBinding;

/** Data binding of layout/fragment_hw_unit_selection: binds its root. */
public class FragmentHwUnitSelectionBinding extends RootBinding {
    public FragmentHwUnitSelectionBinding(DataBindingComponent component, View root) {
        super(component, root);
    }
}
