package masterclassbinding;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import bindings.RootBinding;

/** Hand-written stand-in for the generated data binding of layout/list_item_what_you_will_get: binds its root. */
public class ListItemWhatYouWillGetBinding extends RootBinding {
    public ListItemWhatYouWillGetBinding(@Nullable DataBindingComponent component, @NonNull View root) {
        super(component, root);
    }
}
