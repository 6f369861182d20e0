/*
 * Binds the learning-resource container's toolbar. The constructor looks up the three views once
 * by id under the given root, and inflate builds that root without a data binding component.
 */
package learningresourcebinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import com.garsavex.parentapp.R;
import bindings.RootBinding;

/** Data binding of layout/activity_learning_resource_container: the toolbar with back and title. */
public class ActivityLearningResourceContainerBinding extends RootBinding {
    @NonNull public final View toolbar;
    @NonNull public final View backButton;
    @NonNull public final TextView toolbarTitle;

    public ActivityLearningResourceContainerBinding(DataBindingComponent component, View root) {
        super(component, root);
        toolbar = root.findViewById(R.id.toolbar);
        backButton = root.findViewById(R.id.backButton);
        toolbarTitle = root.findViewById(R.id.toolbarTitle);
    }

    @NonNull
    public static ActivityLearningResourceContainerBinding inflate(@NonNull LayoutInflater inflater) {
        // A null parent with attachToRoot false returns the layout's own root, unattached; the
        // caller must add it, for example through setContentView.
        return new ActivityLearningResourceContainerBinding(null, inflater.inflate(R.layout.activity_learning_resource_container, null, false));
    }
}
