/*
 * A binding whose constructor looks up the toolbar, back button, title and XP counter by id once,
 * under the given root, and keeps them in final fields. inflate is the way in: it creates the root
 * from the layout and passes no binding component.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import com.garsavex.parentapp.R;
import bindings.RootBinding;

/** Data binding of layout/activity_aristotle_container: the toolbar with back, title and XP counter. */
public class ActivityAristotleContainerBinding2 extends RootBinding {
    @NonNull public final View toolbar;
    @NonNull public final View backButton;
    @NonNull public final TextView toolbarTitle;
    @NonNull public final TextView counter;

    public ActivityAristotleContainerBinding2(DataBindingComponent component, View root) {
        super(component, root);
        // Each lookup searches the whole tree under the root, so these ids must appear exactly
        // once in the layout to reach the intended view.
        toolbar = root.findViewById(R.id.toolbar);
        backButton = root.findViewById(R.id.backButton);
        toolbarTitle = root.findViewById(R.id.toolbarTitle);
        counter = root.findViewById(R.id.counter);
    }

    @NonNull
    public static ActivityAristotleContainerBinding2 inflate(@NonNull LayoutInflater inflater) {
        // The root is inflated with no parent and not attached, so the caller must add it itself,
        // for example with setContentView.
        return new ActivityAristotleContainerBinding2(null, inflater.inflate(R.layout.activity_aristotle_container, null, false));
    }
}
