package bindings;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

/** Hand-written stand-in for the generated data binding of layout/fragment_canary_articulate: binds its root. */
public class CanaryArticulateBinding extends RootBinding {
    public CanaryArticulateBinding(@Nullable DataBindingComponent component, @NonNull View root) {
        super(component, root);
    }
}
