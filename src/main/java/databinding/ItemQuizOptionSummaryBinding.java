/*
 * Passes the binding component and root view of item_quiz_option_summary directly to RootBinding
 * and keeps no views or variables.
 */
package databinding;

import android.view.View;
import androidx.databinding.DataBindingComponent;
import bindings.RootBinding;

/** Data binding of layout/item_quiz_option_summary: binds its root. */
public class ItemQuizOptionSummaryBinding extends RootBinding {
    public ItemQuizOptionSummaryBinding(DataBindingComponent component, View root) {
        super(component, root);
    }
}
