package bindings;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

/** Hand-written stand-in for the generated data binding of layout/layout_card_ir: binds its root. */
public class IrCardBinding extends RootBinding {
    public IrCardBinding(@Nullable DataBindingComponent component, @NonNull View root) {
        super(component, root);
    }
}
