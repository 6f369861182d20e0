package bindings;

import android.view.View;
import androidx.databinding.DataBindingComponent;

/** Data binding of layout/pt_list_item_quiz_options: binds its root. */
public class PtListItemQuizOptionsBinding extends RootBinding {
    public PtListItemQuizOptionsBinding(DataBindingComponent component, View root) {
        super(component, root);
    }
}
