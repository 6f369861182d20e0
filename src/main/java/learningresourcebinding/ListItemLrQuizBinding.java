package learningresourcebinding;

import android.view.View;
import androidx.databinding.DataBindingComponent;
import databinding.LayoutBinding;

/** Data binding of layout/list_item_lr_quiz: binds its root. */
public class ListItemLrQuizBinding extends LayoutBinding {
    public ListItemLrQuizBinding(DataBindingComponent component, View root) {
        super(component, root);
    }
}
