/*
 * Holds the payment screen's views: an animation, a status text, a retry button, a close text and
 * a snackbar container, each found by id once after inflation. Only inflate creates it, and
 * getRoot returns the inflated layout's root.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import com.airbnb.lottie.LottieAnimationView;
import com.garsavex.parentapp.R;

/** View binding of layout/payment_activity (hand-written in the form the build tools generate). */
public final class PaymentActivityBinding implements androidx.viewbinding.ViewBinding {
    @NonNull private final View rootView;
    @NonNull public final LottieAnimationView animationView;
    @NonNull public final TextView statusText;
    @NonNull public final Button retryButton;
    @NonNull public final TextView closeText;
    @NonNull public final CoordinatorLayout snackbarContainer;

    /**
     * Each view is looked up once, here, so later reads of the final fields cost no further
     * search.
     */
    private PaymentActivityBinding(@NonNull View rootView) {
        this.rootView = rootView;
        this.animationView = rootView.findViewById(R.id.animationView);
        this.statusText = rootView.findViewById(R.id.statusText);
        this.retryButton = rootView.findViewById(R.id.retryButton);
        this.closeText = rootView.findViewById(R.id.closeText);
        this.snackbarContainer = rootView.findViewById(R.id.snackbarContainer);
    }

    @NonNull
    @Override
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static PaymentActivityBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent and attachToRoot false the view is attached nowhere; the caller must
        // add getRoot() to its window or container itself.
        return new PaymentActivityBinding(inflater.inflate(R.layout.payment_activity, null, false));
    }
}
