package databinding;

import android.view.View;
import androidx.databinding.DataBindingComponent;

/** Data binding of layout/list_item_hw_quiz: binds its root. */
public class ListItemHwQuizBinding extends LayoutBinding {
    public ListItemHwQuizBinding(DataBindingComponent component, View root) {
        super(component, root);
    }
}
