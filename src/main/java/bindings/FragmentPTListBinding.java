package bindings;

import android.view.View;
import androidx.databinding.DataBindingComponent;

/** Data binding of layout/fragment_p_t_list: binds its root. */
public class FragmentPTListBinding extends RootBinding {
    public FragmentPTListBinding(DataBindingComponent component, View root) {
        super(component, root);
    }
}
