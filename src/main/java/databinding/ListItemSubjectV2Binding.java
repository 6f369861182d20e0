package databinding;

import android.view.View;
import androidx.databinding.DataBindingComponent;
import bindings.RootBinding;

/** Data binding of layout/list_item_subject_v2: binds its root. */
public class ListItemSubjectV2Binding extends RootBinding {
    public ListItemSubjectV2Binding(DataBindingComponent component, View root) {
        super(component, root);
    }
}
