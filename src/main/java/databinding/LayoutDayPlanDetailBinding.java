package databinding;

import android.view.View;
import androidx.databinding.DataBindingComponent;
import bindings.RootBinding;

/** Data binding of layout/layout_day_plan_detail: binds its root. */
public class LayoutDayPlanDetailBinding extends RootBinding {
    public LayoutDayPlanDetailBinding(DataBindingComponent component, View root) {
        super(component, root);
    }
}
