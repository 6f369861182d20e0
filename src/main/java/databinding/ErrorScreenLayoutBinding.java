package databinding;

import android.view.View;
import androidx.databinding.DataBindingComponent;

/** Data binding of layout/error_screen_layout: binds its root. */
public class ErrorScreenLayoutBinding extends LayoutBinding {
    public ErrorScreenLayoutBinding(DataBindingComponent component, View root) {
        super(component, root);
    }
}
