package bindings;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

/** Hand-written stand-in for the generated data binding of layout/fragment_unit_selection: binds its root. */
public class UnitSelectionBinding extends RootBinding {
    public UnitSelectionBinding(@Nullable DataBindingComponent component, @NonNull View root) {
        super(component, root);
    }
}
