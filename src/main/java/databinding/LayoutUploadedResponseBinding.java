/*
 * Passes the binding component and root view of layout_uploaded_response directly to RootBinding
 * and keeps no views or variables.
 */
package databinding;

import android.view.View;
import androidx.databinding.DataBindingComponent;
import bindings.RootBinding;

/** Data binding of layout/layout_uploaded_response: binds its root. */
public class LayoutUploadedResponseBinding extends RootBinding {
    public LayoutUploadedResponseBinding(DataBindingComponent component, View root) {
        super(component, root);
    }
}
