package databinding;

import android.view.View;
import androidx.databinding.DataBindingComponent;

/** Data binding of layout/layout_no_images: binds its root. */
public class LayoutNoImagesBinding extends LayoutBinding {
    public LayoutNoImagesBinding(DataBindingComponent component, View root) {
        super(component, root);
    }
}
