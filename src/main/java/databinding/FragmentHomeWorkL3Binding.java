package databinding;

import android.view.View;
import androidx.databinding.DataBindingComponent;
import bindings.RootBinding;

/** Data binding of layout/fragment_home_work_l3: binds its root. */
public class FragmentHomeWorkL3Binding extends RootBinding {
    public FragmentHomeWorkL3Binding(DataBindingComponent component, View root) {
        super(component, root);
    }
}
