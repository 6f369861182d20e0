package bindings;

import android.view.View;
import androidx.databinding.DataBindingComponent;
import databinding.LayoutBinding;

/** Data binding of layout/fragment_p_t_result: binds its root. */
public class FragmentPTResultBinding extends LayoutBinding {
    public FragmentPTResultBinding(DataBindingComponent component, View root) {
        super(component, root);
    }
}
