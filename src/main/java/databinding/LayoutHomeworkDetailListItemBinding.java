package databinding;

import android.view.View;
import androidx.databinding.DataBindingComponent;

/** Data binding of layout/layout_homework_detail_list_item: binds its root. */
public class LayoutHomeworkDetailListItemBinding extends LayoutBinding {
    public LayoutHomeworkDetailListItemBinding(DataBindingComponent component, View root) {
        super(component, root);
    }
}
