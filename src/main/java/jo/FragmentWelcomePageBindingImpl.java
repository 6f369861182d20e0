package jo;

import android.view.View;
import androidx.databinding.DataBindingComponent;
import bindings.RootBinding;

/** Data binding of layout/fragment_welcome_page: binds its root. */
public class FragmentWelcomePageBindingImpl extends RootBinding {
    public FragmentWelcomePageBindingImpl(DataBindingComponent component, View root) {
        super(component, root);
    }
}
