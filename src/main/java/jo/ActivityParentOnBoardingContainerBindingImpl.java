/*
 * Serves layout/activity_parent_on_boarding_container with ActivityOnBoardingContainerBinding,
 * adding no views or variables of its own.
 */
package jo;

import android.view.View;
import androidx.databinding.DataBindingComponent;
import databinding.ActivityOnBoardingContainerBinding;

/** The binding the mapper makes for layout/activity_parent_on_boarding_container. */
public class ActivityParentOnBoardingContainerBindingImpl extends ActivityOnBoardingContainerBinding {
    /**
     * The constructor only forwards the component and root view.
     */
    public ActivityParentOnBoardingContainerBindingImpl(DataBindingComponent component, View root) {
        super(component, root);
    }
}
