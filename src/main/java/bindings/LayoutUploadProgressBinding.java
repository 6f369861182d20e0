package bindings;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

/** Data binding of layout/layout_upload_progress: binds the layout's root (hand-written in the form the build tools generate). */
public class LayoutUploadProgressBinding extends RootBinding {
    public LayoutUploadProgressBinding(@Nullable DataBindingComponent component, @NonNull View root) {
        super(component, root);
    }
}
