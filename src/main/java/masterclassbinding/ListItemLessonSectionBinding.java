package masterclassbinding;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import bindings.RootBinding;

/** Hand-written stand-in for the generated data binding of layout/list_item_lesson_section: binds its root. */
public class ListItemLessonSectionBinding extends RootBinding {
    public ListItemLessonSectionBinding(@Nullable DataBindingComponent component, @NonNull View root) {
        super(component, root);
    }
}
