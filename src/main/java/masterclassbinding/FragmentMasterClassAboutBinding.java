package masterclassbinding;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import bindings.RootBinding;

/** Hand-written stand-in for the generated data binding of layout/fragment_master_class_about: binds its root. */
public class FragmentMasterClassAboutBinding extends RootBinding {
    public FragmentMasterClassAboutBinding(@Nullable DataBindingComponent component, @NonNull View root) {
        super(component, root);
    }
}
