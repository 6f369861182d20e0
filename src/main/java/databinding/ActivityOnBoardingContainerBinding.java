package databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import bindings.RootBinding;
import com.garsavex.parentapp.R;

/**
 * Data binding of layout/activity_parent_on_boarding_container (hand-written in the form the build
 * tools generate): the back arrow, the loader and the fragment container.
 */
public abstract class ActivityOnBoardingContainerBinding extends RootBinding {
    @NonNull public final ImageView ivBackArrow;
    @NonNull public final Included loadingLayout;
    @NonNull public final FrameLayout rootView;

    protected ActivityOnBoardingContainerBinding(@Nullable DataBindingComponent component, @NonNull View root) {
        super(component, root);
        ivBackArrow = root.findViewById(R.id.ivBackArrow);
        loadingLayout = new Included(root.findViewById(R.id.loadingLayout));
        rootView = root.findViewById(R.id.rootView);
    }

    /** An included layout: its root. */
    public static final class Included {
        @NonNull private final View root;

        Included(@NonNull View root) {
            this.root = root;
        }

        @NonNull
        public View getRoot() {
            return root;
        }
    }
}
