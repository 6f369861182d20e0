package binding;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import bindings.RootBinding;

/** Data binding of layout/fragment_objective_question: binds the layout's root (hand-written in the form the build tools generate). */
public class FragmentObjectiveQuestionBinding extends RootBinding {
    public FragmentObjectiveQuestionBinding(@Nullable DataBindingComponent component, @NonNull View root) {
        super(component, root);
    }
}
