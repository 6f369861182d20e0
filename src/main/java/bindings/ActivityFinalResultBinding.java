/*
 * Holds the final result screen's views after one inflation, so callers read fields instead of
 * calling findViewById. inflate builds the layout with no parent, and the private constructor
 * looks up each view by id once. The success and failure containers, the texts and the try-again
 * button are exposed together, and the caller decides which of them to show. getRoot hands back
 * the inflated root for the caller to use as its content.
 */
package bindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import com.garsavex.parentapp.R;

/** View binding of layout/activity_final_result (hand-written in the form the build tools generate). */
public final class ActivityFinalResultBinding implements ViewBinding {
    @NonNull private final View rootView;
    @NonNull public final View closeButton;
    @NonNull public final ViewGroup contentContainer;
    @NonNull public final View successContainer;
    @NonNull public final View failureContainer;
    @NonNull public final ImageView trophyImage;
    @NonNull public final TextView pointsText;
    @NonNull public final Button tryAgainButton;
    @NonNull public final ImageView sideImage;
    @NonNull public final TextView scoreText;
    @NonNull public final TextView titleText;
    @NonNull public final TextView messageText;

    private ActivityFinalResultBinding(@NonNull View rootView) {
        this.rootView = rootView;
        // findViewById returns null when an id is absent from the layout, so each field depends on
        // the layout declaring that id.
        this.closeButton = rootView.findViewById(R.id.closeButton);
        this.contentContainer = rootView.findViewById(R.id.contentContainer);
        this.successContainer = rootView.findViewById(R.id.successContainer);
        this.failureContainer = rootView.findViewById(R.id.failureContainer);
        this.trophyImage = rootView.findViewById(R.id.trophyImage);
        this.pointsText = rootView.findViewById(R.id.pointsText);
        this.tryAgainButton = rootView.findViewById(R.id.tryAgainButton);
        this.sideImage = rootView.findViewById(R.id.sideImage);
        this.scoreText = rootView.findViewById(R.id.scoreText);
        this.titleText = rootView.findViewById(R.id.titleText);
        this.messageText = rootView.findViewById(R.id.messageText);
    }

    @NonNull
    @Override
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityFinalResultBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent and attachToRoot false, the root's layout_ attributes are not
        // applied, and the caller attaches the view itself.
        return new ActivityFinalResultBinding(inflater.inflate(R.layout.activity_final_result, null, false));
    }
}
