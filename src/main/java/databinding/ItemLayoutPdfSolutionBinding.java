/*
 * Passes the binding component and root view of item_layout_pdf_solution directly to RootBinding
 * and keeps no views or variables.
 */
package databinding;

import android.view.View;
import androidx.databinding.DataBindingComponent;
import bindings.RootBinding;

/** Data binding of layout/item_layout_pdf_solution: binds its root. */
public class ItemLayoutPdfSolutionBinding extends RootBinding {
    public ItemLayoutPdfSolutionBinding(DataBindingComponent component, View root) {
        super(component, root);
    }
}
