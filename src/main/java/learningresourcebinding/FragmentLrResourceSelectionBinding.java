package learningresourcebinding;

import android.view.View;
import androidx.databinding.DataBindingComponent;
import databinding.LayoutBinding;

/** Data binding of layout/fragment_lr_resource_selection: binds its root. */
public class FragmentLrResourceSelectionBinding extends LayoutBinding {
    public FragmentLrResourceSelectionBinding(DataBindingComponent component, View root) {
        super(component, root);
    }
}
