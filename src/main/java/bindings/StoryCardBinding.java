package bindings;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

/** Hand-written stand-in for the generated data binding of layout/layout_card_story: binds its root. */
public class StoryCardBinding extends RootBinding {
    public StoryCardBinding(@Nullable DataBindingComponent component, @NonNull View root) {
        super(component, root);
    }
}
