package learningresourcebinding;

import android.view.View;
import androidx.databinding.DataBindingComponent;
import databinding.LayoutBinding;

/** Data binding of layout/fragment_l_r_articulate: binds its root. */
public class FragmentLArticulateBinding extends LayoutBinding {
    public FragmentLArticulateBinding(DataBindingComponent component, View root) {
        super(component, root);
    }
}
