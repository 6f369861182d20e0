/*
 * Wraps an already inflated fragment_lr_subject_list root for RootBinding and looks up no child
 * views of its own.
 */
package learningresourcebinding;

import android.view.View;
import androidx.databinding.DataBindingComponent;
import bindings.RootBinding;

/** Data binding of layout/fragment_lr_subject_list: binds its root. */
public class FragmentLrSubjectListBinding extends RootBinding {
    public FragmentLrSubjectListBinding(DataBindingComponent component, View root) {
        super(component, root);
    }
}
