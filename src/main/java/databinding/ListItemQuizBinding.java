package databinding;

import android.view.View;
import androidx.databinding.DataBindingComponent;
import bindings.RootBinding;

/** Data binding of layout/list_item_quiz: binds its root. */
public class ListItemQuizBinding extends RootBinding {
    public ListItemQuizBinding(DataBindingComponent component, View root) {
        super(component, root);
    }
}
