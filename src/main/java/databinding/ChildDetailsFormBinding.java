/*
 * View binding for layout/child_details_form, whose root is a ConstraintLayout. inflate casts the
 * inflated root to ConstraintLayout and passes it to the private constructor. The constructor
 * stores the root both as the root and as clChildDetails, and looks up the buttons, checkbox,
 * support views, student container, progress bar and labels by id. getRoot returns the root with
 * its ConstraintLayout type, so callers need no cast.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import com.garsavex.parentapp.R;

/**
 * View binding of layout/child_details_form (hand-written in the form the build tools generate).
 */
public final class ChildDetailsFormBinding implements ViewBinding {
    @NonNull private final ConstraintLayout rootView;
    @NonNull public final Button btnAddStudent;
    @NonNull public final Button btnComplete;
    @NonNull public final CheckBox btnTermsCheckbox;
    @NonNull public final ConstraintLayout clChildDetails;
    @NonNull public final CardView cvCallSupport;
    @NonNull public final FrameLayout flEmailSupport;
    @NonNull public final ImageView ivBackBtn;
    @NonNull public final LinearLayout llStudentViews;
    @NonNull public final ProgressBar progressBar;
    @NonNull public final TextView tvBackBtn;
    @NonNull public final TextView tvWelcomeParent;

    private ChildDetailsFormBinding(@NonNull ConstraintLayout rootView) {
        this.rootView = rootView;
        // clChildDetails is the root itself, not a child, so both fields refer to the same object.
        this.clChildDetails = rootView;
        // Each remaining id must be present in child_details_form, because findViewById returns
        // null for an absent id.
        this.btnAddStudent = rootView.findViewById(R.id.btnAddStudent);
        this.btnComplete = rootView.findViewById(R.id.btnComplete);
        this.btnTermsCheckbox = rootView.findViewById(R.id.btnTermsCheckbox);
        this.cvCallSupport = rootView.findViewById(R.id.cvCallSupport);
        this.flEmailSupport = rootView.findViewById(R.id.flEmailSupport);
        this.ivBackBtn = rootView.findViewById(R.id.ivBackBtn);
        this.llStudentViews = rootView.findViewById(R.id.llStudentViews);
        this.progressBar = rootView.findViewById(R.id.progressBar);
        this.tvBackBtn = rootView.findViewById(R.id.tvBackBtn);
        this.tvWelcomeParent = rootView.findViewById(R.id.tvWelcomeParent);
    }

    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ChildDetailsFormBinding inflate(@NonNull LayoutInflater inflater) {
        // The cast throws ClassCastException if the layout's root element is anything other than a
        // ConstraintLayout.
        return new ChildDetailsFormBinding((ConstraintLayout) inflater.inflate(R.layout.child_details_form, null, false));
    }
}
