package databinding;

import android.view.View;
import androidx.databinding.DataBindingComponent;
import bindings.RootBinding;

/** Data binding of layout/layout_view_homework: binds its root. */
public class LayoutViewHomeworkBinding extends RootBinding {
    public LayoutViewHomeworkBinding(DataBindingComponent component, View root) {
        super(component, root);
    }
}
