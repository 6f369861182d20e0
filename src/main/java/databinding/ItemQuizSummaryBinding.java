package databinding;

import android.view.View;
import androidx.databinding.DataBindingComponent;

/** Data binding of layout/item_quiz_summary: binds its root. */
public class ItemQuizSummaryBinding extends LayoutBinding {
    public ItemQuizSummaryBinding(DataBindingComponent component, View root) {
        super(component, root);
    }
}
