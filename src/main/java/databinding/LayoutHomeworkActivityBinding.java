package databinding;

import android.view.View;
import androidx.databinding.DataBindingComponent;

/** Data binding of layout/layout_homework_activity: binds its root. */
public class LayoutHomeworkActivityBinding extends LayoutBinding {
    public LayoutHomeworkActivityBinding(DataBindingComponent component, View root) {
        super(component, root);
    }
}
