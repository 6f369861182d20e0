/*
 * Inflates layout/activity_payments_summery and keeps its list, its progress bar and the two plain
 * containers for progress and error, each found once by id under the root that getRoot returns.
 */
package vj;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ProgressBar;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import com.garsavex.parentapp.R;

/** View binding of layout/activity_payments_summery (hand-written in the form the build tools generate). */
public final class ActivityPaymentsSummeryBinding implements ViewBinding {
    @NonNull private final View rootView;
    @NonNull public final RecyclerView recyclerView;
    @NonNull public final ProgressBar progressBar;
    @NonNull public final View progressContainer;
    /**
     * Typed as a plain View, so only View members such as visibility and click listeners are
     * available without a cast.
     */
    @NonNull public final View errorView;

    /**
     * The four lookups run once; replacing the root's children later leaves these fields pointing
     * at the old views.
     */
    private ActivityPaymentsSummeryBinding(@NonNull View rootView) {
        this.rootView = rootView;
        this.recyclerView = rootView.findViewById(R.id.recyclerView);
        this.progressBar = rootView.findViewById(R.id.progressBar);
        this.progressContainer = rootView.findViewById(R.id.progressContainer);
        this.errorView = rootView.findViewById(R.id.errorView);
    }

    @NonNull
    @Override
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityPaymentsSummeryBinding inflate(@NonNull LayoutInflater inflater) {
        // The root is inflated with no parent and returned unattached.
        return new ActivityPaymentsSummeryBinding(inflater.inflate(R.layout.activity_payments_summery, null, false));
    }
}
