package databinding;

import android.view.View;
import androidx.databinding.DataBindingComponent;

/** Data binding of layout/layout_no_data_kids: binds its root. */
public class LayoutNoDataKidsBinding extends LayoutBinding {
    public LayoutNoDataKidsBinding(DataBindingComponent component, View root) {
        super(component, root);
    }
}
