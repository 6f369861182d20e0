package binding;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import bindings.RootBinding;

/** Data binding of layout/item_option_grid: binds the layout's root (hand-written in the form the build tools generate). */
public class ItemOptionGridBinding extends RootBinding {
    public ItemOptionGridBinding(@Nullable DataBindingComponent component, @NonNull View root) {
        super(component, root);
    }
}
