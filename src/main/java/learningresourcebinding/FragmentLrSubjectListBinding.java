package learningresourcebinding;

import android.view.View;
import androidx.databinding.DataBindingComponent;
import databinding.LayoutBinding;

/** Data binding of layout/fragment_lr_subject_list: binds its root. */
public class FragmentLrSubjectListBinding extends LayoutBinding {
    public FragmentLrSubjectListBinding(DataBindingComponent component, View root) {
        super(component, root);
    }
}
