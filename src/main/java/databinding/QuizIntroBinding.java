/*
 * Holds the quiz intro screen's views: a view pager, the container for its page dots, a
 * get-started button and a skip text, each found by id once when inflate builds the binding.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;
import com.garsavex.parentapp.R;

/** View binding of layout/quiz_intro (hand-written in the form the build tools generate). */
public final class QuizIntroBinding implements ViewBinding {
    @NonNull private final View rootView;
    @NonNull public final ViewPager viewPager;
    @NonNull public final LinearLayout dotsContainer;
    @NonNull public final Button getStartedButton;
    @NonNull public final TextView skipButton;

    private QuizIntroBinding(@NonNull View rootView) {
        this.rootView = rootView;
        this.viewPager = rootView.findViewById(R.id.viewPager);
        this.dotsContainer = rootView.findViewById(R.id.dotsContainer);
        this.getStartedButton = rootView.findViewById(R.id.getStartedButton);
        this.skipButton = rootView.findViewById(R.id.skipButton);
    }

    @NonNull
    @Override
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static QuizIntroBinding inflate(@NonNull LayoutInflater inflater) {
        // The layout is inflated with no parent and left unattached, so the caller adds getRoot()
        // itself; the private constructor leaves inflate as the only way to get a binding.
        return new QuizIntroBinding(inflater.inflate(R.layout.quiz_intro, null, false));
    }
}
