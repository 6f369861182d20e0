/*
 * Wraps an already inflated layout_revamp_tutorial tree and keeps its tutorial image and its skip,
 * previous and next buttons. ActivityRevampOnBoardingBinding builds one from the included view
 * with id R.id.tutorial.
 */
package vj;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import com.garsavex.parentapp.R;

/** View binding of layout/layout_revamp_tutorial, the slide part of the onboarding screen (hand-written in the form the build tools generate). */
public final class LayoutRevampTutorialBinding implements ViewBinding {
    @NonNull private final View rootView;
    @NonNull public final ImageView tutorialImage;
    @NonNull public final Button skipButton;
    @NonNull public final Button previousButton;
    @NonNull public final Button nextButton;

    /**
     * Each lookup searches under the given root only, so passing the wrong view leaves the fields
     * pointing at whatever matches there.
     */
    private LayoutRevampTutorialBinding(@NonNull View rootView) {
        this.rootView = rootView;
        this.tutorialImage = rootView.findViewById(R.id.tutorial_image);
        this.skipButton = rootView.findViewById(R.id.skip_button);
        this.previousButton = rootView.findViewById(R.id.previous_button);
        this.nextButton = rootView.findViewById(R.id.next_button);
    }

    @NonNull
    @Override
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutRevampTutorialBinding bind(@NonNull View rootView) {
        // Inflates nothing: the view must already hold the slide layout, such as an include's
        // root.
        return new LayoutRevampTutorialBinding(rootView);
    }
}
