package bindings;

import android.view.View;
import androidx.databinding.DataBindingComponent;
import databinding.LayoutBinding;

/** Data binding of layout/fragment_p_t_question: binds its root. */
public class FragmentPTQuestionBinding extends LayoutBinding {
    public FragmentPTQuestionBinding(DataBindingComponent component, View root) {
        super(component, root);
    }
}
