/*
 * Adds no fields to RootBinding; the constructor only passes the component and root view up.
 */
package jo;

import android.view.View;
import androidx.databinding.DataBindingComponent;
import bindings.RootBinding;

/** Data binding of layout/fragment_value_proposition: binds its root. */
public class FragmentValuePropositionBindingImpl extends RootBinding {
    public FragmentValuePropositionBindingImpl(DataBindingComponent component, View root) {
        super(component, root);
    }
}
