/*
 * Wraps an already inflated lr_resource_card_one root for RootBinding and looks up no child views
 * of its own.
 */
package learningresourcebinding;

import android.view.View;
import androidx.databinding.DataBindingComponent;
import bindings.RootBinding;

/** Data binding of layout/lr_resource_card_one: binds its root. */
public class LrResourceCardOneBinding extends RootBinding {
    public LrResourceCardOneBinding(DataBindingComponent component, View root) {
        super(component, root);
    }
}
