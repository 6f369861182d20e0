/*
 * Binds the home quiz screen. inflate creates the layout detached, and the constructor caches its
 * title, back button, view pager and tab layout for callers. getRoot returns that inflated root so
 * the caller can set it as its content.
 */
package bindings;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;
import com.garsavex.parentapp.R;
import com.google.android.material.tabs.TabLayout;

/** View binding of layout/activity_home_quiz (hand-written in the form the build tools generate). */
public final class ActivityHomeQuizBinding implements ViewBinding {
    @NonNull private final View rootView;
    @NonNull public final TextView titleText;
    @NonNull public final View backButton;
    @NonNull public final ViewPager viewPager;
    @NonNull public final TabLayout tabLayout;

    private ActivityHomeQuizBinding(@NonNull View rootView) {
        this.rootView = rootView;
        this.titleText = rootView.findViewById(R.id.titleText);
        this.backButton = rootView.findViewById(R.id.backButton);
        // The pager and the tab layout are only found here, not linked to each other; connecting
        // them, for example with TabLayout.setupWithViewPager, is left to the caller.
        this.viewPager = rootView.findViewById(R.id.viewPager);
        this.tabLayout = rootView.findViewById(R.id.tabLayout);
    }

    @NonNull
    @Override
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityHomeQuizBinding inflate(@NonNull LayoutInflater inflater) {
        return new ActivityHomeQuizBinding(inflater.inflate(R.layout.activity_home_quiz, null, false));
    }
}
