/*
 * Passes the binding component and root view of item_quiz_header_summary directly to RootBinding
 * and keeps no views or variables.
 */
package databinding;

import android.view.View;
import androidx.databinding.DataBindingComponent;
import bindings.RootBinding;

/** Data binding of layout/item_quiz_header_summary: binds its root. */
public class ItemQuizHeaderSummaryBinding extends RootBinding {
    public ItemQuizHeaderSummaryBinding(DataBindingComponent component, View root) {
        super(component, root);
    }
}
