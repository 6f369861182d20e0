/*
 * Holds direct references to the views of layout/activity_otp, so a screen can reach its input
 * fields, links, continue button and progress bar without repeated lookups. The views are looked
 * up once by id when the binding is built. The only way to build one is inflate, which inflates a
 * fresh, unattached view tree and hands it to the private constructor. getRoot returns that tree
 * for use as the content view.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import com.garsavex.parentapp.R;

/** View binding of layout/activity_otp (hand-written in the form the build tools generate). */
public final class ActivityOtpBinding implements ViewBinding {
    @NonNull private final View rootView;
    @NonNull public final FrameLayout container;
    @NonNull public final EditText etOtp;
    @NonNull public final EditText etPassword;
    @NonNull public final FrameLayout passwordLayout;
    @NonNull public final TextView tvPasswordLabel;
    @NonNull public final TextView tvForgotPassword;
    @NonNull public final TextView tvResendOtp;
    @NonNull public final Button btnContinue;
    @NonNull public final ProgressBar progressBar;
    @NonNull public final TextView tvLanguage;

    /**
     * Each id must be present in activity_otp, because findViewById returns null for an id it
     * cannot find.
     */
    private ActivityOtpBinding(@NonNull View rootView) {
        this.rootView = rootView;
        this.container = rootView.findViewById(R.id.container);
        this.etOtp = rootView.findViewById(R.id.et_otp);
        this.etPassword = rootView.findViewById(R.id.et_password);
        this.passwordLayout = rootView.findViewById(R.id.password_layout);
        this.tvPasswordLabel = rootView.findViewById(R.id.tv_password_label);
        this.tvForgotPassword = rootView.findViewById(R.id.tv_forgot_password);
        this.tvResendOtp = rootView.findViewById(R.id.tv_resend_otp);
        this.btnContinue = rootView.findViewById(R.id.btn_continue);
        this.progressBar = rootView.findViewById(R.id.progress_bar);
        this.tvLanguage = rootView.findViewById(R.id.tv_language);
    }

    @NonNull
    @Override
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityOtpBinding inflate(@NonNull LayoutInflater inflater) {
        // A null parent with attachToParent false leaves the tree unattached, so the caller
        // attaches it itself, for example through setContentView(getRoot()).
        return new ActivityOtpBinding(inflater.inflate(R.layout.activity_otp, null, false));
    }
}
