package databinding;

import android.view.View;
import androidx.databinding.DataBindingComponent;

/** Data binding of layout/list_item_subject_v2: binds its root. */
public class ListItemSubjectV2Binding extends LayoutBinding {
    public ListItemSubjectV2Binding(DataBindingComponent component, View root) {
        super(component, root);
    }
}
