package databinding;

import android.view.View;
import androidx.databinding.DataBindingComponent;

/** Data binding of layout/list_item_quiz: binds its root. */
public class ListItemQuizBinding extends LayoutBinding {
    public ListItemQuizBinding(DataBindingComponent component, View root) {
        super(component, root);
    }
}
