/*
 * Passes the binding component and root view of item_corrected_hw_photos directly to RootBinding
 * and keeps no views or variables.
 */
package databinding;

import android.view.View;
import androidx.databinding.DataBindingComponent;
import bindings.RootBinding;

/** Data binding of layout/item_corrected_hw_photos: binds its root. */
public class ItemCorrectedHwPhotosBinding extends RootBinding {
    public ItemCorrectedHwPhotosBinding(DataBindingComponent component, View root) {
        super(component, root);
    }
}
