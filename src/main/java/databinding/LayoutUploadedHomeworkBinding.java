/*
 * Passes the binding component and root view of layout_uploaded_homework directly to RootBinding
 * and keeps no views or variables.
 */
package databinding;

import android.view.View;
import androidx.databinding.DataBindingComponent;
import bindings.RootBinding;

/** Data binding of layout/layout_uploaded_homework: binds its root. */
public class LayoutUploadedHomeworkBinding extends RootBinding {
    public LayoutUploadedHomeworkBinding(DataBindingComponent component, View root) {
        super(component, root);
    }
}
