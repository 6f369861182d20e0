package databinding;

import android.view.View;
import androidx.databinding.DataBindingComponent;

/** Data binding of layout/fragment_corrected_homework: binds its root. */
public class FragmentCorrectedHomeworkBinding extends LayoutBinding {
    public FragmentCorrectedHomeworkBinding(DataBindingComponent component, View root) {
        super(component, root);
    }
}
