package binding;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import bindings.RootBinding;

/** Data binding of layout/list_item_subject_sp: binds the layout's root (hand-written in the form the build tools generate). */
public class ListItemSubjectSpBinding extends RootBinding {
    public ListItemSubjectSpBinding(@Nullable DataBindingComponent component, @NonNull View root) {
        super(component, root);
    }
}
