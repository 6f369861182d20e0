/*
 * Wraps an already inflated fragment_l_r_articulate root for RootBinding and looks up no child
 * views of its own.
 */
package learningresourcebinding;

import android.view.View;
import androidx.databinding.DataBindingComponent;
import bindings.RootBinding;

/** Data binding of layout/fragment_l_r_articulate: binds its root. */
public class FragmentLArticulateBinding extends RootBinding {
    public FragmentLArticulateBinding(DataBindingComponent component, View root) {
        super(component, root);
    }
}
