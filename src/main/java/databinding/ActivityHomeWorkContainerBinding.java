package databinding;

import android.view.View;
import androidx.databinding.DataBindingComponent;

/** Data binding of layout/activity_home_work_container: binds its root. */
public class ActivityHomeWorkContainerBinding extends LayoutBinding {
    public ActivityHomeWorkContainerBinding(DataBindingComponent component, View root) {
        super(component, root);
    }
}
