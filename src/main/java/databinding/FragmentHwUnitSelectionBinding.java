package databinding;

import android.view.View;
import androidx.databinding.DataBindingComponent;

/** Data binding of layout/fragment_hw_unit_selection: binds its root. */
public class FragmentHwUnitSelectionBinding extends LayoutBinding {
    public FragmentHwUnitSelectionBinding(DataBindingComponent component, View root) {
        super(component, root);
    }
}
