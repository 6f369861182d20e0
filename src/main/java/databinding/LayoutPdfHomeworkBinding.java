package databinding;

import android.view.View;
import androidx.databinding.DataBindingComponent;
import bindings.RootBinding;

/** Data binding of layout/layout_pdf_homework: binds its root. */
public class LayoutPdfHomeworkBinding extends RootBinding {
    public LayoutPdfHomeworkBinding(DataBindingComponent component, View root) {
        super(component, root);
    }
}
