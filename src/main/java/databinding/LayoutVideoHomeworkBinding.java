package databinding;

import android.view.View;
import androidx.databinding.DataBindingComponent;

/** Data binding of layout/layout_video_homework: binds its root. */
public class LayoutVideoHomeworkBinding extends LayoutBinding {
    public LayoutVideoHomeworkBinding(DataBindingComponent component, View root) {
        super(component, root);
    }
}
