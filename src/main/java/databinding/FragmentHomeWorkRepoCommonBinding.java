package databinding;

import android.view.View;
import androidx.databinding.DataBindingComponent;

/** Data binding of layout/fragment_home_work_repo_common: binds its root. */
public class FragmentHomeWorkRepoCommonBinding extends LayoutBinding {
    public FragmentHomeWorkRepoCommonBinding(DataBindingComponent component, View root) {
        super(component, root);
    }
}
