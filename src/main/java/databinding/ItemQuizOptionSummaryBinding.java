package databinding;

import android.view.View;
import androidx.databinding.DataBindingComponent;

/** Data binding of layout/item_quiz_option_summary: binds its root. */
public class ItemQuizOptionSummaryBinding extends LayoutBinding {
    public ItemQuizOptionSummaryBinding(DataBindingComponent component, View root) {
        super(component, root);
    }
}
