/*
 * Inflates layout/reset_pwd and keeps its ten views. They are a container, the OTP field, two
 * password fields, the resend OTP text, submit_ll, the privacy and terms texts, the terms checkbox
 * and a progress bar. Each is found once by id in the constructor, under the root that getRoot
 * returns.
 */
package vj;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import com.garsavex.parentapp.R;

/** View binding of layout/reset_pwd (hand-written in the form the build tools generate). */
public final class ResetPwdBinding implements ViewBinding {
    @NonNull private final View rootView;
    @NonNull public final FrameLayout container;
    @NonNull public final EditText otp;
    @NonNull public final EditText password;
    @NonNull public final EditText confirmpwd;
    @NonNull public final TextView resendOtp;
    @NonNull public final LinearLayout submitLl;
    @NonNull public final TextView ppText;
    @NonNull public final TextView tNCText;
    @NonNull public final CheckBox termsCheckbox;
    @NonNull public final ProgressBar progress;

    /**
     * The lookups run once, in field order, so the final fields stay tied to this one inflated
     * tree.
     */
    private ResetPwdBinding(@NonNull View rootView) {
        this.rootView = rootView;
        this.container = rootView.findViewById(R.id.container);
        this.otp = rootView.findViewById(R.id.otp);
        this.password = rootView.findViewById(R.id.password);
        this.confirmpwd = rootView.findViewById(R.id.confirmpwd);
        // resend_otp, pp_text and t_n_c_text are TextViews here, so their click handling and text
        // are set by the screen, not by this binding.
        this.resendOtp = rootView.findViewById(R.id.resend_otp);
        this.submitLl = rootView.findViewById(R.id.submit_ll);
        this.ppText = rootView.findViewById(R.id.pp_text);
        this.tNCText = rootView.findViewById(R.id.t_n_c_text);
        this.termsCheckbox = rootView.findViewById(R.id.terms_checkbox);
        this.progress = rootView.findViewById(R.id.progress);
    }

    @NonNull
    @Override
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static ResetPwdBinding inflate(@NonNull LayoutInflater inflater) {
        // The root is inflated without a parent and returned unattached for the caller to place.
        return new ResetPwdBinding(inflater.inflate(R.layout.reset_pwd, null, false));
    }
}
