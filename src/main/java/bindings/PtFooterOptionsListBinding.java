package bindings;

import android.view.View;
import androidx.databinding.DataBindingComponent;

/** Data binding of layout/pt_footer_options_list: binds its root. */
public class PtFooterOptionsListBinding extends RootBinding {
    public PtFooterOptionsListBinding(DataBindingComponent component, View root) {
        super(component, root);
    }
}
