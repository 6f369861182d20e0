/*
 * Binds the root view of the quiz day-plan list item layout, passing the component and root
 * straight to RootBinding.
 */
package databinding;

import android.view.View;
import androidx.databinding.DataBindingComponent;
import bindings.RootBinding;

/** Data binding of layout/list_item_hw_quiz_day_plan: binds its root. */
public class ListItemHwQuizDayPlanBinding extends RootBinding {
    public ListItemHwQuizDayPlanBinding(DataBindingComponent component, View root) {
        super(component, root);
    }
}
