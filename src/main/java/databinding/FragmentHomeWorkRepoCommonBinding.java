/*
 * Adds nothing to RootBinding: the constructor forwards the component and root, and no child views
 * are bound.
 */
package databinding;

import android.view.View;
import androidx.databinding.DataBindingComponent;
import bindings.RootBinding;

/** Data binding of layout/fragment_home_work_repo_common: binds its root. */
public class FragmentHomeWorkRepoCommonBinding extends RootBinding {
    public FragmentHomeWorkRepoCommonBinding(DataBindingComponent component, View root) {
        super(component, root);
    }
}
