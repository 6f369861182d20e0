package masterclassbinding;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import bindings.RootBinding;

/** Hand-written stand-in for the generated data binding of layout/list_item_lesson: binds its root. */
public class ListItemLessonBinding extends RootBinding {
    public ListItemLessonBinding(@Nullable DataBindingComponent component, @NonNull View root) {
        super(component, root);
    }
}
