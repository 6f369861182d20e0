package learningresourcebinding;

import android.view.View;
import androidx.databinding.DataBindingComponent;
import databinding.LayoutBinding;

/** Data binding of layout/list_item_subject_list: binds its root. */
public class ListItemSubjectListBinding extends LayoutBinding {
    public ListItemSubjectListBinding(DataBindingComponent component, View root) {
        super(component, root);
    }
}
