package bindings;

import android.view.View;
import androidx.databinding.DataBindingComponent;

/** Data binding of layout/fragment_p_t_result: binds its root. */
public class FragmentPTResultBinding extends RootBinding {
    public FragmentPTResultBinding(DataBindingComponent component, View root) {
        super(component, root);
    }
}
