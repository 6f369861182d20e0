package databinding;

import android.view.View;
import androidx.databinding.DataBindingComponent;
import bindings.RootBinding;

/** Data binding of layout/layout_video_homework: binds its root. */
public class LayoutVideoHomeworkBinding extends RootBinding {
    public LayoutVideoHomeworkBinding(DataBindingComponent component, View root) {
        super(component, root);
    }
}
