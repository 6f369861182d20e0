package databinding;

import android.view.View;
import androidx.databinding.DataBindingComponent;

/** Data binding of layout/layout_uploaded_homework: binds its root. */
public class LayoutUploadedHomeworkBinding extends LayoutBinding {
    public LayoutUploadedHomeworkBinding(DataBindingComponent component, View root) {
        super(component, root);
    }
}
