package binding;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import bindings.RootBinding;

/** Data binding of layout/item_option_linear: binds the layout's root (hand-written in the form the build tools generate). */
public class ItemOptionLinearBinding extends RootBinding {
    public ItemOptionLinearBinding(@Nullable DataBindingComponent component, @NonNull View root) {
        super(component, root);
    }
}
