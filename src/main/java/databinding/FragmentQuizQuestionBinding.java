/*
 * Looks up six views of the quiz-question screen once, when the binding is built, and fills them
 * from a QuizQuestionBindingModel. setModel stores the model and passes it to observe. bindValues,
 * the ModelBinding override, then copies the sequence, question text, progress, both counts and
 * the submit label into the views.
 */
package databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import com.garsavex.parentapp.R;
import com.garsavex.parentapp.aristotle.ui.uimodel.QuizQuestionBindingModel;

/** Data binding of layout/fragment_quiz_question: shows a QuizQuestionBindingModel and follows its changes. */
public class FragmentQuizQuestionBinding extends ModelBinding {
    @NonNull public final TextView questionSequence;
    @NonNull public final TextView questionText;
    @NonNull public final ProgressBar progress;
    @NonNull public final TextView correctCount;
    @NonNull public final TextView wrongCount;
    @NonNull public final Button btnSubmit;
    @Nullable private QuizQuestionBindingModel model;

    public FragmentQuizQuestionBinding(DataBindingComponent component, View root) {
        super(component, root);
        questionSequence = root.findViewById(R.id.questionSequence);
        questionText = root.findViewById(R.id.questionText);
        progress = root.findViewById(R.id.progress);
        correctCount = root.findViewById(R.id.correctCount);
        wrongCount = root.findViewById(R.id.wrongCount);
        btnSubmit = root.findViewById(R.id.btnSubmit);
    }

    /**
     * The new model, or null, also goes to observe. With null stored, bindValues changes nothing.
     */
    public void setModel(@Nullable QuizQuestionBindingModel model) {
        this.model = model;
        observe(model);
    }

    @Nullable
    public QuizQuestionBindingModel getModel() {
        return model;
    }

    @Override
    protected void bindValues() {
        // Without a model, the views keep whatever they last showed.
        if (model == null) return;
        questionSequence.setText(model.getQuestionSequence());
        questionText.setText(model.getQuestionText());
        // Max goes first because ProgressBar clamps progress to the current max. With an old max
        // of 10, a new max of 20 and progress 15, setting progress first would clip it to 10.
        progress.setMax(model.getProgressCount());
        progress.setProgress(model.getProgress());
        // String.valueOf turns each count into text, so setText never gets a bare int, which it
        // would read as a string resource id.
        correctCount.setText(String.valueOf(model.getCorrectCount()));
        wrongCount.setText(String.valueOf(model.getWrongCount()));
        btnSubmit.setText(model.getBtnSubmitText());
    }
}
