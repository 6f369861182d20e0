package databinding;

import android.view.View;
import androidx.databinding.DataBindingComponent;

/** Data binding of layout/item_layout_pdf_solution: binds its root. */
public class ItemLayoutPdfSolutionBinding extends LayoutBinding {
    public ItemLayoutPdfSolutionBinding(DataBindingComponent component, View root) {
        super(component, root);
    }
}
