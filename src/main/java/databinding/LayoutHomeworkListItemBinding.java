package databinding;

import android.view.View;
import androidx.databinding.DataBindingComponent;

/** Data binding of layout/layout_homework_list_item: binds its root. */
public class LayoutHomeworkListItemBinding extends LayoutBinding {
    public LayoutHomeworkListItemBinding(DataBindingComponent component, View root) {
        super(component, root);
    }
}
