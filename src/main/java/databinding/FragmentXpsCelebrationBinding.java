/*
 * Passes the binding component and root view of fragment_xps_celebration directly to RootBinding
 * and keeps no views or variables.
 */
package databinding;

import android.view.View;
import androidx.databinding.DataBindingComponent;
import bindings.RootBinding;

/** Data binding of layout/fragment_xps_celebration: binds its root. */
public class FragmentXpsCelebrationBinding extends RootBinding {
    public FragmentXpsCelebrationBinding(DataBindingComponent component, View root) {
        super(component, root);
    }
}
