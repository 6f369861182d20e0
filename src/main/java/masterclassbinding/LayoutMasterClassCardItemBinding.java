package masterclassbinding;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import bindings.RootBinding;

/** Hand-written stand-in for the generated data binding of layout/layout_master_class_card_item: binds its root. */
public class LayoutMasterClassCardItemBinding extends RootBinding {
    public LayoutMasterClassCardItemBinding(@Nullable DataBindingComponent component, @NonNull View root) {
        super(component, root);
    }
}
