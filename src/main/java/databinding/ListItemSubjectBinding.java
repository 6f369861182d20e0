package databinding;

import android.view.View;
import androidx.databinding.DataBindingComponent;
import bindings.RootBinding;

/** Data binding of layout/list_item_subject: binds its root. */
public class ListItemSubjectBinding extends RootBinding {
    public ListItemSubjectBinding(DataBindingComponent component, View root) {
        super(component, root);
    }
}
