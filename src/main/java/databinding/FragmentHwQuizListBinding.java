package databinding;

import android.view.View;
import androidx.databinding.DataBindingComponent;
import bindings.RootBinding;

/** Data binding of layout/fragment_hw_quiz_list: binds its root. */
public class FragmentHwQuizListBinding extends RootBinding {
    public FragmentHwQuizListBinding(DataBindingComponent component, View root) {
        super(component, root);
    }
}
