package databinding;

import android.view.View;
import androidx.databinding.DataBindingComponent;
import bindings.RootBinding;

/** Data binding of layout/item_quiz_summary: binds its root. */
public class ItemQuizSummaryBinding extends RootBinding {
    public ItemQuizSummaryBinding(DataBindingComponent component, View root) {
        super(component, root);
    }
}
