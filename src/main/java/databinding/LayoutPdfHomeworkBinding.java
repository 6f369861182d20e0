package databinding;

import android.view.View;
import androidx.databinding.DataBindingComponent;

/** Data binding of layout/layout_pdf_homework: binds its root. */
public class LayoutPdfHomeworkBinding extends LayoutBinding {
    public LayoutPdfHomeworkBinding(DataBindingComponent component, View root) {
        super(component, root);
    }
}
