package databinding;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import bindings.RootBinding;

/** Data binding of layout/fragment_exo_player: binds the layout's root (hand-written in the form the build tools generate). */
public class FragmentExoPlayerBinding extends RootBinding {
    public FragmentExoPlayerBinding(@Nullable DataBindingComponent component, @NonNull View root) {
        super(component, root);
    }
}
