package binding;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import bindings.RootBinding;

/** Data binding of layout/frag_articulate_show_solution: binds the layout's root (hand-written in the form the build tools generate). */
public class FragArticulateShowSolutionBinding extends RootBinding {
    public FragArticulateShowSolutionBinding(@Nullable DataBindingComponent component, @NonNull View root) {
        super(component, root);
    }
}
