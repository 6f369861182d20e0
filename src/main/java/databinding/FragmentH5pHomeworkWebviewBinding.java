package databinding;

import android.view.View;
import androidx.databinding.DataBindingComponent;

/** Data binding of layout/fragment_h5p_homework_webview: binds its root. */
public class FragmentH5pHomeworkWebviewBinding extends LayoutBinding {
    public FragmentH5pHomeworkWebviewBinding(DataBindingComponent component, View root) {
        super(component, root);
    }
}
