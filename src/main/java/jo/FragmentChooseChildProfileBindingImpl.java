/*
 * Adds no fields to RootBinding; the constructor only passes the component and root view up.
 */
package jo;

import android.view.View;
import androidx.databinding.DataBindingComponent;
import bindings.RootBinding;

/** Data binding of layout/fragment_choose_child_profile: binds its root. */
public class FragmentChooseChildProfileBindingImpl extends RootBinding {
    public FragmentChooseChildProfileBindingImpl(DataBindingComponent component, View root) {
        super(component, root);
    }
}
