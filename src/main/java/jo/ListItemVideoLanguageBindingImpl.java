package jo;

import android.view.View;
import androidx.databinding.DataBindingComponent;
import bindings.RootBinding;

/** Data binding of layout/list_item_video_language: binds its root. */
public class ListItemVideoLanguageBindingImpl extends RootBinding {
    public ListItemVideoLanguageBindingImpl(DataBindingComponent component, View root) {
        super(component, root);
    }
}
