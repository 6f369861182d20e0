package databinding;

import android.view.View;
import androidx.databinding.DataBindingComponent;
import bindings.RootBinding;

/** Data binding of layout/layout_no_images: binds its root. */
public class LayoutNoImagesBinding extends RootBinding {
    public LayoutNoImagesBinding(DataBindingComponent component, View root) {
        super(component, root);
    }
}
