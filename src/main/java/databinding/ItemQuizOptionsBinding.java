package databinding;

import android.view.View;
import androidx.databinding.DataBindingComponent;
import bindings.RootBinding;

/** Data binding of layout/item_quiz_options: binds its root. */
public class ItemQuizOptionsBinding extends RootBinding {
    public ItemQuizOptionsBinding(DataBindingComponent component, View root) {
        super(component, root);
    }
}
