package bindings;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

/** Hand-written stand-in for the generated data binding of layout/repository_no_data_layout: binds its root. */
public class NoDataLayoutBinding extends RootBinding {
    public NoDataLayoutBinding(@Nullable DataBindingComponent component, @NonNull View root) {
        super(component, root);
    }
}
