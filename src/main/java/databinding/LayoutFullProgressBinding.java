package databinding;

import android.view.View;
import androidx.databinding.DataBindingComponent;

/** Data binding of layout/layout_full_progress: binds its root. */
public class LayoutFullProgressBinding extends LayoutBinding {
    public LayoutFullProgressBinding(DataBindingComponent component, View root) {
        super(component, root);
    }
}
