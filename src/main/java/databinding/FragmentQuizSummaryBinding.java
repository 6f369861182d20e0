/*
 * Fills three score TextViews of the quiz-summary screen from a QuizSummaryBindingModel. setModel
 * stores the model and hands it to observe. bindValues writes the received score, the total score
 * and the wrong count as text.
 */
package databinding;

import android.view.View;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import com.garsavex.parentapp.R;
import com.garsavex.parentapp.aristotle.ui.uimodel.QuizSummaryBindingModel;

/** Data binding of layout/fragment_quiz_summary: shows a QuizSummaryBindingModel and follows its changes. */
public class FragmentQuizSummaryBinding extends ModelBinding {
    @NonNull public final TextView receivedScore;
    @NonNull public final TextView totalScore;
    @NonNull public final TextView wrongCount;
    @Nullable private QuizSummaryBindingModel model;

    public FragmentQuizSummaryBinding(DataBindingComponent component, View root) {
        super(component, root);
        receivedScore = root.findViewById(R.id.receivedScore);
        totalScore = root.findViewById(R.id.totalScore);
        wrongCount = root.findViewById(R.id.wrongCount);
    }

    /**
     * Null is accepted: it clears the stored model, so the next bindValues returns early.
     */
    public void setModel(@Nullable QuizSummaryBindingModel model) {
        this.model = model;
        observe(model);
    }

    @Nullable
    public QuizSummaryBindingModel getModel() {
        return model;
    }

    @Override
    protected void bindValues() {
        // A null model leaves the three views as they were.
        if (model == null) return;
        // Each number goes through String.valueOf, because an int passed straight to setText would
        // be taken as a string resource id.
        receivedScore.setText(String.valueOf(model.getReceivedScore()));
        totalScore.setText(String.valueOf(model.getTotalScore()));
        wrongCount.setText(String.valueOf(model.getWrongCount()));
    }
}
