package databinding;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import bindings.RootBinding;

/** Data binding of layout/layout_xps_completion: binds the layout's root (hand-written in the form the build tools generate). */
public class LayoutXpsCompletionBinding extends RootBinding {
    public LayoutXpsCompletionBinding(@Nullable DataBindingComponent component, @NonNull View root) {
        super(component, root);
    }
}
