package bindings;

import android.view.View;
import androidx.databinding.DataBindingComponent;

/** Data binding of layout/item_layout_subjects: binds its root. */
public class ItemLayoutSubjectsBinding extends RootBinding {
    public ItemLayoutSubjectsBinding(DataBindingComponent component, View root) {
        super(component, root);
    }
}
