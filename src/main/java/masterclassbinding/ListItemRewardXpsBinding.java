package masterclassbinding;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import bindings.RootBinding;

/** Hand-written stand-in for the generated data binding of layout/list_item_reward_xps: binds its root. */
public class ListItemRewardXpsBinding extends RootBinding {
    public ListItemRewardXpsBinding(@Nullable DataBindingComponent component, @NonNull View root) {
        super(component, root);
    }
}
