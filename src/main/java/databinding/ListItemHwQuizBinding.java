package databinding;

import android.view.View;
import androidx.databinding.DataBindingComponent;
import bindings.RootBinding;

/** Data binding of layout/list_item_hw_quiz: binds its root. */
public class ListItemHwQuizBinding extends RootBinding {
    public ListItemHwQuizBinding(DataBindingComponent component, View root) {
        super(component, root);
    }
}
