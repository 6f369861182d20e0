package databinding;

import android.view.View;
import androidx.databinding.DataBindingComponent;

/** Data binding of layout/fragment_xps_celebration: binds its root. */
public class FragmentXpsCelebrationBinding extends LayoutBinding {
    public FragmentXpsCelebrationBinding(DataBindingComponent component, View root) {
        super(component, root);
    }
}
