/*
 * Wraps an already inflated fragment_lr_resource_selection root for RootBinding; callers get only
 * the root, with no child views looked up.
 */
package learningresourcebinding;

import android.view.View;
import androidx.databinding.DataBindingComponent;
import bindings.RootBinding;

/** Data binding of layout/fragment_lr_resource_selection: binds its root. */
public class FragmentLrResourceSelectionBinding extends RootBinding {
    public FragmentLrResourceSelectionBinding(DataBindingComponent component, View root) {
        super(component, root);
    }
}
