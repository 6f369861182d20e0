package databinding;

import android.view.View;
import androidx.databinding.DataBindingComponent;

/** Data binding of layout/layout_hw_day_list: binds its root. */
public class LayoutHwDayListBinding extends LayoutBinding {
    public LayoutHwDayListBinding(DataBindingComponent component, View root) {
        super(component, root);
    }
}
