/*
 * Hands the component and root to RootBinding and looks up no child views of its own.
 */
package databinding;

import android.view.View;
import androidx.databinding.DataBindingComponent;
import bindings.RootBinding;

/** Data binding of layout/fragment_corrected_homework: binds its root. */
public class FragmentCorrectedHomeworkBinding extends RootBinding {
    public FragmentCorrectedHomeworkBinding(DataBindingComponent component, View root) {
        super(component, root);
    }
}
