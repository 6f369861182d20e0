package databinding;

import android.view.View;
import androidx.databinding.DataBindingComponent;

/** Data binding of layout/list_item_subject: binds its root. */
public class ListItemSubjectBinding extends LayoutBinding {
    public ListItemSubjectBinding(DataBindingComponent component, View root) {
        super(component, root);
    }
}
