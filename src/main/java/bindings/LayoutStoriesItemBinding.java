package bindings;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

/** Data binding of layout/layout_stories_item: binds the layout's root (hand-written in the form the build tools generate). */
public class LayoutStoriesItemBinding extends RootBinding {
    public LayoutStoriesItemBinding(@Nullable DataBindingComponent component, @NonNull View root) {
        super(component, root);
    }
}
