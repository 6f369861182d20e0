package databinding;

import android.view.View;
import androidx.databinding.DataBindingComponent;
import bindings.RootBinding;

/** Data binding of layout/layout_attachement_type: binds its root. */
public class LayoutAttachementTypeBinding extends RootBinding {
    public LayoutAttachementTypeBinding(DataBindingComponent component, View root) {
        super(component, root);
    }
}
