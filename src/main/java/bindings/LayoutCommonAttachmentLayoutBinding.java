package bindings;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

/** Data binding of layout/layout_common_attachment_layout: binds the layout's root (hand-written in the form the build tools generate). */
public class LayoutCommonAttachmentLayoutBinding extends RootBinding {
    public LayoutCommonAttachmentLayoutBinding(@Nullable DataBindingComponent component, @NonNull View root) {
        super(component, root);
    }
}
