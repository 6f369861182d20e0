package databinding;

import android.view.View;
import androidx.databinding.DataBindingComponent;

/** Data binding of layout/fragment_submit_homework: binds its root. */
public class FragmentSubmitHomeworkBinding extends LayoutBinding {
    public FragmentSubmitHomeworkBinding(DataBindingComponent component, View root) {
        super(component, root);
    }
}
