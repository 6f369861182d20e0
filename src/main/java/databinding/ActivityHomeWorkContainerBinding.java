/*
 * A binding for a layout that needs no child views or variables: the constructor only passes the
 * component and root to RootBinding.
 */
package databinding;

import android.view.View;
import androidx.databinding.DataBindingComponent;
import bindings.RootBinding;

/** Data binding of layout/activity_home_work_container: binds its root. */
public class ActivityHomeWorkContainerBinding extends RootBinding {
    /**
     * The component may be null, as in the other root bindings' inflate methods.
     */
    public ActivityHomeWorkContainerBinding(DataBindingComponent component, View root) {
        super(component, root);
    }
}
