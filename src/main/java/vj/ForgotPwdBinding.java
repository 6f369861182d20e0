/*
 * Inflates layout/forgot_pwd and keeps its container, the mobile input, the submit button and the
 * progress bar, each found once by id under the root that getRoot returns.
 */
package vj;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import com.garsavex.parentapp.R;

/** View binding of layout/forgot_pwd (hand-written in the form the build tools generate). */
public final class ForgotPwdBinding implements ViewBinding {
    @NonNull private final View rootView;
    @NonNull public final FrameLayout container;
    @NonNull public final EditText mobileInput;
    @NonNull public final Button submitButton;
    @NonNull public final ProgressBar progressBar;

    /**
     * The fields are final and filled once here, so they refer to this one inflated tree for the
     * binding's whole life.
     */
    private ForgotPwdBinding(@NonNull View rootView) {
        this.rootView = rootView;
        this.container = rootView.findViewById(R.id.container);
        this.mobileInput = rootView.findViewById(R.id.mobile_input);
        this.submitButton = rootView.findViewById(R.id.submit_button);
        this.progressBar = rootView.findViewById(R.id.progress_bar);
    }

    @NonNull
    @Override
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static ForgotPwdBinding inflate(@NonNull LayoutInflater inflater) {
        // Passing no parent returns the root detached; the caller attaches it, and any layout_
        // attributes on the root apply only from then on.
        return new ForgotPwdBinding(inflater.inflate(R.layout.forgot_pwd, null, false));
    }
}
