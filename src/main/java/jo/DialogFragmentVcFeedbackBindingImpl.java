/*
 * Adds nothing to RootBinding; the constructor hands the component and root view straight up.
 */
package jo;

import android.view.View;
import androidx.databinding.DataBindingComponent;
import bindings.RootBinding;

/** Data binding of layout/dialog_fragment_vc_feedback: binds its root. */
public class DialogFragmentVcFeedbackBindingImpl extends RootBinding {
    public DialogFragmentVcFeedbackBindingImpl(DataBindingComponent component, View root) {
        super(component, root);
    }
}
