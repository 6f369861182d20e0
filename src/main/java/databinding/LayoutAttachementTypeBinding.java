package databinding;

import android.view.View;
import androidx.databinding.DataBindingComponent;

/** Data binding of layout/layout_attachement_type: binds its root. */
public class LayoutAttachementTypeBinding extends LayoutBinding {
    public LayoutAttachementTypeBinding(DataBindingComponent component, View root) {
        super(component, root);
    }
}
