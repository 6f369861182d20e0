package databinding;

import android.view.View;
import androidx.databinding.DataBindingComponent;

/** Data binding of layout/item_quiz_options: binds its root. */
public class ItemQuizOptionsBinding extends LayoutBinding {
    public ItemQuizOptionsBinding(DataBindingComponent component, View root) {
        super(component, root);
    }
}
