package databinding;

import android.view.View;
import androidx.databinding.DataBindingComponent;

/** Data binding of layout/fragment_today_home_work: binds its root. */
public class FragmentTodayHomeWorkBinding extends LayoutBinding {
    public FragmentTodayHomeWorkBinding(DataBindingComponent component, View root) {
        super(component, root);
    }
}
