/*
 * Looks up the instruction screen's two descriptions, web view, back control and start button
 * once, and exposes them as final fields. This is a plain view binding with no variables,
 * observation or rebinds, so callers fill the views themselves. inflate is the only way to build
 * one.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import com.garsavex.parentapp.R;

/** View binding of layout/instruction_quiz (hand-written in the form the build tools generate). */
public final class InstructionQuizBinding implements ViewBinding {
    @NonNull private final View rootView;
    @NonNull public final TextView descriptionOne;
    @NonNull public final TextView descriptionTwo;
    @NonNull public final WebView webView;
    @NonNull public final View backButton;
    @NonNull public final Button startButton;

    private InstructionQuizBinding(@NonNull View rootView) {
        this.rootView = rootView;
        this.descriptionOne = rootView.findViewById(R.id.descriptionOne);
        this.descriptionTwo = rootView.findViewById(R.id.descriptionTwo);
        this.webView = rootView.findViewById(R.id.webView);
        this.backButton = rootView.findViewById(R.id.backButton);
        this.startButton = rootView.findViewById(R.id.startButton);
    }

    @NonNull
    @Override
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static InstructionQuizBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent and attachToRoot false, the root's layout_ attributes are not applied
        // against any parent, and the caller must add getRoot() to a container itself.
        return new InstructionQuizBinding(inflater.inflate(R.layout.instruction_quiz, null, false));
    }
}
