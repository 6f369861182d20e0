package bindings;

import android.view.View;
import androidx.databinding.DataBindingComponent;
import databinding.LayoutBinding;

/** Data binding of layout/item_layout_subjects: binds its root. */
public class ItemLayoutSubjectsBinding extends LayoutBinding {
    public ItemLayoutSubjectsBinding(DataBindingComponent component, View root) {
        super(component, root);
    }
}
