package databinding;

import android.view.View;
import androidx.databinding.DataBindingComponent;

/** Data binding of layout/list_item_quiz_subject: binds its root. */
public class ListItemQuizSubjectBinding extends LayoutBinding {
    public ListItemQuizSubjectBinding(DataBindingComponent component, View root) {
        super(component, root);
    }
}
