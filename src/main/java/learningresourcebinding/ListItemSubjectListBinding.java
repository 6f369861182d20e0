/*
 * Wraps an already inflated list_item_subject_list row root for RootBinding and looks up no child
 * views of its own.
 */
package learningresourcebinding;

import android.view.View;
import androidx.databinding.DataBindingComponent;
import bindings.RootBinding;

/** Data binding of layout/list_item_subject_list: binds its root. */
public class ListItemSubjectListBinding extends RootBinding {
    public ListItemSubjectListBinding(DataBindingComponent component, View root) {
        super(component, root);
    }
}
