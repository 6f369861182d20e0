package bindings;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

/** Hand-written stand-in for the generated data binding of layout/layout_card_goto_library: binds its root. */
public class GotoLibraryCardBinding extends RootBinding {
    public GotoLibraryCardBinding(@Nullable DataBindingComponent component, @NonNull View root) {
        super(component, root);
    }
}
