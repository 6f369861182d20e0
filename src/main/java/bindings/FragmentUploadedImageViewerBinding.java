package bindings;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

/** Data binding of layout/fragment_uploaded_image_viewer: binds the layout's root (hand-written in the form the build tools generate). */
public class FragmentUploadedImageViewerBinding extends RootBinding {
    public FragmentUploadedImageViewerBinding(@Nullable DataBindingComponent component, @NonNull View root) {
        super(component, root);
    }
}
