package databinding;

import android.view.View;
import androidx.databinding.DataBindingComponent;
import bindings.RootBinding;

/** Data binding of layout/list_item_quiz_subject: binds its root. */
public class ListItemQuizSubjectBinding extends RootBinding {
    public ListItemQuizSubjectBinding(DataBindingComponent component, View root) {
        super(component, root);
    }
}
