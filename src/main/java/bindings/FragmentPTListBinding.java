package bindings;

import android.view.View;
import androidx.databinding.DataBindingComponent;
import databinding.LayoutBinding;

/** Data binding of layout/fragment_p_t_list: binds its root. */
public class FragmentPTListBinding extends LayoutBinding {
    public FragmentPTListBinding(DataBindingComponent component, View root) {
        super(component, root);
    }
}
