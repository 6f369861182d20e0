/*
 * Wraps an already inflated lr_resource_card_two root for RootBinding and looks up no child views
 * of its own.
 */
package learningresourcebinding;

import android.view.View;
import androidx.databinding.DataBindingComponent;
import bindings.RootBinding;

/** Data binding of layout/lr_resource_card_two: binds its root. */
public class LrResourceCardTwoBinding extends RootBinding {
    public LrResourceCardTwoBinding(DataBindingComponent component, View root) {
        super(component, root);
    }
}
