/*
 * Binds layout/activity_work_book_solution_container by looking up the toolbar views and the
 * locked message group by id. It also wraps the included lock message view in its own
 * LockedMessageLayoutBinding, which shares this binding's component.
 */
package databinding;

import android.view.View;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import com.garsavex.parentapp.R;
import bindings.RootBinding;

/**
 * Data binding of layout/activity_work_book_solution_container: the toolbar and the lock banner
 * (an included locked_message_layout).
 */
public class ContainerActivityBinding extends RootBinding {
    @NonNull public final View toolbar;
    @NonNull public final View btnBack;
    @NonNull public final TextView tvToolbarTitle;
    @NonNull public final View lytLockedMessageGroup;
    @NonNull public final LockedMessageLayoutBinding viewContentLockMessage;

    public ContainerActivityBinding(DataBindingComponent component, View root) {
        super(component, root);
        toolbar = root.findViewById(R.id.toolbar);
        btnBack = root.findViewById(R.id.btnBack);
        tvToolbarTitle = root.findViewById(R.id.tvToolbarTitle);
        lytLockedMessageGroup = root.findViewById(R.id.lytLockedMessageGroup);
        // viewContentLockMessage must be found in the tree before it is wrapped, because the
        // nested binding is built from that view.
        viewContentLockMessage = new LockedMessageLayoutBinding(component, root.findViewById(R.id.viewContentLockMessage));
    }
}
