/*
 * Holds the master-class container's certificate toolbar views. The constructor looks each one up
 * once by id under the given root, so callers reach them as plain fields.
 */
package masterclassbinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import bindings.RootBinding;
import com.garsavex.parentapp.R;

/** Hand-written stand-in for the generated data binding of layout/activity_master_class_container: its root and the views the code uses. */
public class ActivityMasterClassContainerBinding extends RootBinding {
    @NonNull
    public final RelativeLayout rlCertificateToolbar;
    @NonNull
    public final ImageView ivToolbarClose;
    @NonNull
    public final Button btnMyCertificate;
    @NonNull
    public final TextView tvToolbarTitle;

    /**
     * The component may be null and is passed to RootBinding unchanged.
     */
    public ActivityMasterClassContainerBinding(@Nullable DataBindingComponent component, @NonNull View root) {
        super(component, root);
        // The lookups search the whole tree under root, and each id must exist in the inflated
        // layout for its field to hold a view.
        rlCertificateToolbar = root.findViewById(R.id.rl_certificate_toolbar);
        ivToolbarClose = root.findViewById(R.id.iv_toolbar_close);
        btnMyCertificate = root.findViewById(R.id.btn_my_certificate);
        tvToolbarTitle = root.findViewById(R.id.tv_toolbar_title);
    }
}
