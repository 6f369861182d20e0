/*
 * Passes the binding component and root view of layout_homework_activity directly to RootBinding
 * and keeps no views or variables.
 */
package databinding;

import android.view.View;
import androidx.databinding.DataBindingComponent;
import bindings.RootBinding;

/** Data binding of layout/layout_homework_activity: binds its root. */
public class LayoutHomeworkActivityBinding extends RootBinding {
    public LayoutHomeworkActivityBinding(DataBindingComponent component, View root) {
        super(component, root);
    }
}
