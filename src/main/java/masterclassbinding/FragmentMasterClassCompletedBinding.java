package masterclassbinding;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import bindings.RootBinding;

/** Hand-written stand-in for the generated data binding of layout/fragment_master_class_completed: binds its root. */
public class FragmentMasterClassCompletedBinding extends RootBinding {
    public FragmentMasterClassCompletedBinding(@Nullable DataBindingComponent component, @NonNull View root) {
        super(component, root);
    }
}
