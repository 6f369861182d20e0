package learningresourcebinding;

import android.view.View;
import androidx.databinding.DataBindingComponent;
import bindings.RootBinding;

/** Data binding of layout/list_item_lr_quiz: binds its root. */
public class ListItemLrQuizBinding extends RootBinding {
    public ListItemLrQuizBinding(DataBindingComponent component, View root) {
        super(component, root);
    }
}
