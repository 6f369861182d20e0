package bindings;

import android.view.View;
import androidx.databinding.DataBindingComponent;
import databinding.LayoutBinding;

/** Data binding of layout/fragment_p_t_units: binds its root. */
public class FragmentPTUnitsBinding extends LayoutBinding {
    public FragmentPTUnitsBinding(DataBindingComponent component, View root) {
        super(component, root);
    }
}
