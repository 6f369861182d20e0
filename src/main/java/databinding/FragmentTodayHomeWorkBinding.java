/*
 * Passes the binding component and root view of fragment_today_home_work directly to RootBinding
 * and keeps no views or variables.
 */
package databinding;

import android.view.View;
import androidx.databinding.DataBindingComponent;
import bindings.RootBinding;

/** Data binding of layout/fragment_today_home_work: binds its root. */
public class FragmentTodayHomeWorkBinding extends RootBinding {
    public FragmentTodayHomeWorkBinding(DataBindingComponent component, View root) {
        super(component, root);
    }
}
