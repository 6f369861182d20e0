package masterclassbinding;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import bindings.RootBinding;

/** Hand-written stand-in for the generated data binding of layout/list_item_what_you_will_learn: binds its root. */
public class ListItemWhatYouWillLearnBinding extends RootBinding {
    public ListItemWhatYouWillLearnBinding(@Nullable DataBindingComponent component, @NonNull View root) {
        super(component, root);
    }
}
