package databinding;

import android.view.View;
import androidx.databinding.DataBindingComponent;

/** Data binding of layout/item_corrected_hw_photos: binds its root. */
public class ItemCorrectedHwPhotosBinding extends LayoutBinding {
    public ItemCorrectedHwPhotosBinding(DataBindingComponent component, View root) {
        super(component, root);
    }
}
