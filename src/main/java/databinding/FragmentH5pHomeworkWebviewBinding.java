/*
 * Only forwards the component and root to RootBinding, and holds no view fields of its own.
 */
package databinding;

import android.view.View;
import androidx.databinding.DataBindingComponent;
import bindings.RootBinding;

/** Data binding of layout/fragment_h5p_homework_webview: binds its root. */
public class FragmentH5pHomeworkWebviewBinding extends RootBinding {
    public FragmentH5pHomeworkWebviewBinding(DataBindingComponent component, View root) {
        super(component, root);
    }
}
