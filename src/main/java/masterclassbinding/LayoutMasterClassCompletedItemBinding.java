package masterclassbinding;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import bindings.RootBinding;

/** Hand-written stand-in for the generated data binding of layout/layout_master_class_completed_item: binds its root. */
public class LayoutMasterClassCompletedItemBinding extends RootBinding {
    public LayoutMasterClassCompletedItemBinding(@Nullable DataBindingComponent component, @NonNull View root) {
        super(component, root);
    }
}
