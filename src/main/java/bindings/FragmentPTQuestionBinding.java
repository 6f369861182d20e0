package bindings;

import android.view.View;
import androidx.databinding.DataBindingComponent;

/** Data binding of layout/fragment_p_t_question: binds its root. */
public class FragmentPTQuestionBinding extends RootBinding {
    public FragmentPTQuestionBinding(DataBindingComponent component, View root) {
        super(component, root);
    }
}
