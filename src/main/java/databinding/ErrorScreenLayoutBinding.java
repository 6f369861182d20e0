package databinding;

import android.view.View;
import androidx.databinding.DataBindingComponent;
import bindings.RootBinding;

/** Data binding of layout/error_screen_layout: binds its root. */
public class ErrorScreenLayoutBinding extends RootBinding {
    public ErrorScreenLayoutBinding(DataBindingComponent component, View root) {
        super(component, root);
    }
}
