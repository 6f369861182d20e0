/*
 * Passes the binding component and root view of layout_take_photo_dialog directly to RootBinding
 * and keeps no views or variables.
 */
package databinding;

import android.view.View;
import androidx.databinding.DataBindingComponent;
import bindings.RootBinding;

/** Data binding of layout/layout_take_photo_dialog: binds its root. */
public class LayoutTakePhotoDialogBinding extends RootBinding {
    public LayoutTakePhotoDialogBinding(DataBindingComponent component, View root) {
        super(component, root);
    }
}
