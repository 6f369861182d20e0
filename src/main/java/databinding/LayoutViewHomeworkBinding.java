package databinding;

import android.view.View;
import androidx.databinding.DataBindingComponent;

/** Data binding of layout/layout_view_homework: binds its root. */
public class LayoutViewHomeworkBinding extends LayoutBinding {
    public LayoutViewHomeworkBinding(DataBindingComponent component, View root) {
        super(component, root);
    }
}
