/*
 * Passes the binding component and root view of fragment_submit_homework directly to RootBinding
 * and keeps no views or variables.
 */
package databinding;

import android.view.View;
import androidx.databinding.DataBindingComponent;
import bindings.RootBinding;

/** Data binding of layout/fragment_submit_homework: binds its root. */
public class FragmentSubmitHomeworkBinding extends RootBinding {
    public FragmentSubmitHomeworkBinding(DataBindingComponent component, View root) {
        super(component, root);
    }
}
