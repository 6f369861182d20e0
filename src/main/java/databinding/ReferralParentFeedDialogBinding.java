package databinding;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import bindings.RootBinding;

/** Data binding of layout/referral_parent_feed_dialog: binds the layout's root (hand-written in the form the build tools generate). */
public class ReferralParentFeedDialogBinding extends RootBinding {
    public ReferralParentFeedDialogBinding(@Nullable DataBindingComponent component, @NonNull View root) {
        super(component, root);
    }
}
