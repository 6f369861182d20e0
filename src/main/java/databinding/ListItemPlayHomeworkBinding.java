package databinding;

import android.view.View;
import androidx.databinding.DataBindingComponent;
import bindings.RootBinding;

/** Data binding of layout/list_item_play_homework: binds its root. */
public class ListItemPlayHomeworkBinding extends RootBinding {
    public ListItemPlayHomeworkBinding(DataBindingComponent component, View root) {
        super(component, root);
    }
}
