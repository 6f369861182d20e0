/*
 * Holds the onboarding screen's views and fills the welcome card from the current
 * OnBoardingSection in bindValues. setSection stores the section and calls invalidateAll, as the
 * constructor does. The slide controls come from the included tutorial layout, wrapped by
 * LayoutRevampTutorialBinding.
 */
package vj;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import databinding.ModelBinding;
import com.bumptech.glide.Glide;
import com.garsavex.parentapp.R;
import gl.OnBoardingSection;

/**
 * Data binding of layout/activity_revamp_on_boarding (hand-written in the form the build tools
 * generate): the welcome card shows its "section" variable, the slides are the included
 * layout/layout_revamp_tutorial.
 */
public class ActivityRevampOnBoardingBinding extends ModelBinding {
    @NonNull public final LinearLayout getStartedSection;
    @NonNull public final Button getStartedButton;
    @NonNull public final ProgressBar loadingView;
    @NonNull public final LayoutRevampTutorialBinding tutorial;
    /**
     * The card's views are private, so they change only through the section passed to setSection.
     */
    @NonNull private final ImageView sectionImage;
    @NonNull private final TextView sectionWelcome;
    @NonNull private final TextView sectionTitle;
    @NonNull private final TextView sectionDescription;
    @Nullable private OnBoardingSection mSection;

    public ActivityRevampOnBoardingBinding(@Nullable DataBindingComponent component, @NonNull View root) {
        super(component, root);
        getStartedSection = root.findViewById(R.id.get_started_section);
        getStartedButton = root.findViewById(R.id.get_started_button);
        loadingView = root.findViewById(R.id.loading_view);
        // The include's root is found by R.id.tutorial and wrapped without inflating anything new.
        tutorial = LayoutRevampTutorialBinding.bind(root.findViewById(R.id.tutorial));
        sectionImage = root.findViewById(R.id.section_image);
        sectionWelcome = root.findViewById(R.id.section_welcome);
        sectionTitle = root.findViewById(R.id.section_title);
        sectionDescription = root.findViewById(R.id.section_description);
        invalidateAll();
    }

    public void setSection(@Nullable OnBoardingSection section) {
        mSection = section;
        invalidateAll();
    }

    @Nullable
    public OnBoardingSection getSection() {
        return mSection;
    }

    @Override
    protected void bindValues() {
        OnBoardingSection section = mSection;
        // With no section the card keeps whatever it showed before; setting null does not blank
        // it.
        if (section == null) {
            return;
        }
        sectionTitle.setText(section.getTitle());
        sectionDescription.setText(section.getDescription());
        sectionWelcome.setText(section.getWelcomeMessage());
        // A null welcome message hides the view with GONE, so it takes no space, instead of
        // showing an empty line.
        sectionWelcome.setVisibility(section.getWelcomeMessage() == null ? View.GONE : View.VISIBLE);
        getStartedButton.setText(section.getButtonText());
        // the picture: the drawable, or the image at imageUrl when imageRes is -1
        if (section.getImageRes() != -1) {
            // Clearing first cancels any Glide load still running into this view, so an earlier
            // URL image cannot replace the drawable when it arrives.
            Glide.with(sectionImage).clear(sectionImage);
            sectionImage.setImageResource(section.getImageRes());
        } else if (section.getImageUrl() != null) {
            Glide.with(sectionImage).load(section.getImageUrl()).into(sectionImage);
        } else {
            // No drawable and no URL: any pending load is cancelled and the image is emptied, so
            // the previous section's picture does not linger.
            Glide.with(sectionImage).clear(sectionImage);
            sectionImage.setImageDrawable(null);
        }
    }
}
