/*
 * Passes the binding component and root view of layout_pdf_sol_list_dialog directly to RootBinding
 * and keeps no views or variables.
 */
package databinding;

import android.view.View;
import androidx.databinding.DataBindingComponent;
import bindings.RootBinding;

/** Data binding of layout/layout_pdf_sol_list_dialog: binds its root. */
public class LayoutPdfSolListDialogBinding extends RootBinding {
    public LayoutPdfSolListDialogBinding(DataBindingComponent component, View root) {
        super(component, root);
    }
}
