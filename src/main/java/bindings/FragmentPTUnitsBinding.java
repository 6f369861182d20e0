package bindings;

import android.view.View;
import androidx.databinding.DataBindingComponent;

/** Data binding of layout/fragment_p_t_units: binds its root. */
public class FragmentPTUnitsBinding extends RootBinding {
    public FragmentPTUnitsBinding(DataBindingComponent component, View root) {
        super(component, root);
    }
}
