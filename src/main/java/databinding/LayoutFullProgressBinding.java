package databinding;

import android.view.View;
import androidx.databinding.DataBindingComponent;
import bindings.RootBinding;

/** Data binding of layout/layout_full_progress: binds its root. */
public class LayoutFullProgressBinding extends RootBinding {
    public LayoutFullProgressBinding(DataBindingComponent component, View root) {
        super(component, root);
    }
}
