package binding;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import bindings.RootBinding;

/** Data binding of layout/fragment_h5p_question: binds the layout's root (hand-written in the form the build tools generate). */
public class FragmentH5pQuestionBinding extends RootBinding {
    public FragmentH5pQuestionBinding(@Nullable DataBindingComponent component, @NonNull View root) {
        super(component, root);
    }
}
