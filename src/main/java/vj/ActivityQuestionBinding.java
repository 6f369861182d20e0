/*
 * Inflates layout/activity_question and keeps its 14 views: the question WebView and image, the
 * options list inside a scroll view, submit, report and back controls, progress and score views,
 * the question number, a multiple-choice hint and the cfuHeader view. Each is found once by id in
 * the constructor, so the screen reads them from fields instead of searching the tree again.
 * getRoot returns the inflated root, and inflate is the only way in.
 */
package vj;

import android.view.LayoutInflater;
import android.view.View;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import com.garsavex.parentapp.R;

/** View binding of layout/activity_question (hand-written in the form the build tools generate). */
public final class ActivityQuestionBinding implements ViewBinding {
    @NonNull private final View rootView;
    @NonNull public final WebView wvQuestion;
    @NonNull public final Button btnSubmit;
    /**
     * btnReport, btnBack and cfuHeader are plain Views, so any view type in the layout works for
     * them, but only View members are reachable without a cast.
     */
    @NonNull public final View btnReport;
    @NonNull public final View btnBack;
    @NonNull public final ImageView ivQuestionImage;
    @NonNull public final ProgressBar progressBar;
    @NonNull public final TextView tvProgress;
    @NonNull public final ImageView scoreIcon;
    @NonNull public final TextView tvScore;
    @NonNull public final View cfuHeader;
    @NonNull public final TextView multipleChoiceHint;
    @NonNull public final TextView tvQuestionNumber;
    /**
     * The options list gets its adapter and layout manager from the screen; this binding only
     * holds the view.
     */
    @NonNull public final RecyclerView rvOptions;
    @NonNull public final NestedScrollView scrollView;

    /**
     * The lookups run once, in field order; the final fields stay tied to this inflated tree.
     */
    private ActivityQuestionBinding(@NonNull View rootView) {
        this.rootView = rootView;
        this.wvQuestion = rootView.findViewById(R.id.wvQuestion);
        this.btnSubmit = rootView.findViewById(R.id.btnSubmit);
        this.btnReport = rootView.findViewById(R.id.btnReport);
        this.btnBack = rootView.findViewById(R.id.btnBack);
        this.ivQuestionImage = rootView.findViewById(R.id.ivQuestionImage);
        this.progressBar = rootView.findViewById(R.id.progressBar);
        this.tvProgress = rootView.findViewById(R.id.tvProgress);
        this.scoreIcon = rootView.findViewById(R.id.scoreIcon);
        this.tvScore = rootView.findViewById(R.id.tvScore);
        this.cfuHeader = rootView.findViewById(R.id.cfuHeader);
        this.multipleChoiceHint = rootView.findViewById(R.id.multipleChoiceHint);
        this.tvQuestionNumber = rootView.findViewById(R.id.tvQuestionNumber);
        this.rvOptions = rootView.findViewById(R.id.rvOptions);
        this.scrollView = rootView.findViewById(R.id.scrollView);
    }

    @NonNull
    @Override
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityQuestionBinding inflate(@NonNull LayoutInflater inflater) {
        // The root is inflated without a parent and returned unattached for the caller to place.
        return new ActivityQuestionBinding(inflater.inflate(R.layout.activity_question, null, false));
    }
}
