package databinding;

import android.view.View;
import androidx.databinding.DataBindingComponent;

/** Data binding of layout/layout_take_photo_dialog: binds its root. */
public class LayoutTakePhotoDialogBinding extends LayoutBinding {
    public LayoutTakePhotoDialogBinding(DataBindingComponent component, View root) {
        super(component, root);
    }
}
