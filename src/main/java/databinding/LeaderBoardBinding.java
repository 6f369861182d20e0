/*
 * Binds the leaderboard container screen. mapBindings walks the inflated tree once and places each
 * view whose id is listed in sViewsWithIds into a numbered slot. The private constructor then
 * casts those slots into final fields. The four include roots (two rank cards, the fragment frame
 * and the error screen) are wrapped in nested classes whose lookups stay inside each include. The
 * class holds no variables; callers fill the exposed views.
 */
package databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingComponent;
import bindings.RootBinding;
import com.garsavex.parentapp.R;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;

/**
 * Data binding of layout/activity_leader_board_container (hand-written in the form the build tools
 * generate); its includes are bound by the nested classes.
 */
public class LeaderBoardBinding extends RootBinding {
    /**
     * Maps a view id to its slot in the bindings array. It is built once when the class loads and
     * shared by every instance.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // Slot 0 is left unmapped; the ids take slots 1 to 23, matching the casts in the private
        // constructor.
        sViewsWithIds.put(R.id.mainLayout, 1);
        sViewsWithIds.put(R.id.appBarLayout, 2);
        sViewsWithIds.put(R.id.collapsingToolbar, 3);
        sViewsWithIds.put(R.id.headerBackground, 4);
        sViewsWithIds.put(R.id.profileImage, 5);
        sViewsWithIds.put(R.id.profileProgress, 6);
        sViewsWithIds.put(R.id.levelLabel, 7);
        sViewsWithIds.put(R.id.rewardsCard, 8);
        sViewsWithIds.put(R.id.rewardsCount, 9);
        sViewsWithIds.put(R.id.leadosCard, 10);
        sViewsWithIds.put(R.id.leadosCount, 11);
        sViewsWithIds.put(R.id.tabGroup, 12);
        sViewsWithIds.put(R.id.leadStartButton, 13);
        sViewsWithIds.put(R.id.journeyButton, 14);
        sViewsWithIds.put(R.id.journeyRankCard, 15);
        sViewsWithIds.put(R.id.leadStarsHeader, 16);
        sViewsWithIds.put(R.id.selfRankCard, 17);
        sViewsWithIds.put(R.id.profileTabLayout, 18);
        sViewsWithIds.put(R.id.toolbar, 19);
        sViewsWithIds.put(R.id.toolbarTitle, 20);
        sViewsWithIds.put(R.id.contentLayout, 21);
        sViewsWithIds.put(R.id.fragmentLayout, 22);
        // The highest slot is 23, so the array that mapBindings fills needs 24 entries.
        sViewsWithIds.put(R.id.errorLayout, 23);
    }

    /**
     * Plain views are stored as cast from their slots, while the four includes are stored as
     * wrapper objects.
     */
    @NonNull public final View mainLayout;
    @NonNull public final AppBarLayout appBarLayout;
    @NonNull public final CollapsingToolbarLayout collapsingToolbar;
    @NonNull public final ImageView headerBackground;
    @NonNull public final ImageView profileImage;
    @NonNull public final ProgressBar profileProgress;
    @NonNull public final TextView levelLabel;
    @NonNull public final View rewardsCard;
    @NonNull public final TextView rewardsCount;
    @NonNull public final View leadosCard;
    @NonNull public final TextView leadosCount;
    @NonNull public final RadioGroup tabGroup;
    @NonNull public final RadioButton leadStartButton;
    @NonNull public final RadioButton journeyButton;
    @NonNull public final RankCard journeyRankCard;
    @NonNull public final View leadStarsHeader;
    @NonNull public final RankCard selfRankCard;
    @NonNull public final View profileTabLayout;
    @NonNull public final Toolbar toolbar;
    @NonNull public final TextView toolbarTitle;
    @NonNull public final View contentLayout;
    @NonNull public final FragmentLayout fragmentLayout;
    @NonNull public final ErrorLayout errorLayout;

    public LeaderBoardBinding(@Nullable DataBindingComponent component, @NonNull View root) {
        // The array must exist before super runs and before the final fields are set, so it is
        // computed here and handed to the private constructor. For example, R.id.errorLayout maps
        // to 23, lands in bindings[23] and becomes errorLayout.
        this(component, root, mapBindings(component, root, 24, null, sViewsWithIds));
    }

    /**
     * Every listed id must be present in the tree. A missing view leaves its slot null, and the
     * wrappers then throw NullPointerException on findViewById; a view of another type fails its
     * cast.
     */
    private LeaderBoardBinding(DataBindingComponent component, View root, Object[] bindings) {
        super(component, root);
        this.mainLayout = (View) bindings[1];
        this.appBarLayout = (AppBarLayout) bindings[2];
        this.collapsingToolbar = (CollapsingToolbarLayout) bindings[3];
        this.headerBackground = (ImageView) bindings[4];
        this.profileImage = (ImageView) bindings[5];
        this.profileProgress = (ProgressBar) bindings[6];
        this.levelLabel = (TextView) bindings[7];
        this.rewardsCard = (View) bindings[8];
        this.rewardsCount = (TextView) bindings[9];
        this.leadosCard = (View) bindings[10];
        this.leadosCount = (TextView) bindings[11];
        this.tabGroup = (RadioGroup) bindings[12];
        this.leadStartButton = (RadioButton) bindings[13];
        this.journeyButton = (RadioButton) bindings[14];
        // Both rank cards use the same include, so their inner ids repeat. Searching from each
        // include root keeps rankText and the rest tied to the right card.
        this.journeyRankCard = new RankCard((View) bindings[15]);
        this.leadStarsHeader = (View) bindings[16];
        this.selfRankCard = new RankCard((View) bindings[17]);
        this.profileTabLayout = (View) bindings[18];
        this.toolbar = (Toolbar) bindings[19];
        this.toolbarTitle = (TextView) bindings[20];
        this.contentLayout = (View) bindings[21];
        this.fragmentLayout = new FragmentLayout((View) bindings[22]);
        this.errorLayout = new ErrorLayout((View) bindings[23]);
    }

    /** The include layout/item_leader_board_rank_card: one student's rank. */
    public static class RankCard {
        /**
         * Root of this one include; getRoot lets callers act on the whole card.
         */
        @NonNull private final View root;
        @NonNull public final TextView rankText;
        @NonNull public final TextView nameText;
        @NonNull public final TextView pointsText;
        @NonNull public final Button earnMoreButton;
        @NonNull public final ImageView avatarImage;
        @NonNull public final ImageView positionIndicator;

        /**
         * Each lookup runs once, against this card's subtree only.
         */
        RankCard(@NonNull View root) {
            this.root = root;
            rankText = root.findViewById(R.id.rankText);
            nameText = root.findViewById(R.id.nameText);
            pointsText = root.findViewById(R.id.pointsText);
            earnMoreButton = root.findViewById(R.id.earnMoreButton);
            avatarImage = root.findViewById(R.id.avatarImage);
            positionIndicator = root.findViewById(R.id.positionIndicator);
        }

        @NonNull
        public View getRoot() {
            return root;
        }
    }

    /** The include layout/leader_board_fragment_layout: the frame the fragments go in. */
    public static class FragmentLayout {
        @NonNull public final FrameLayout container;

        /**
         * Only the inner FrameLayout is kept; the include root itself is not stored.
         */
        FragmentLayout(@NonNull View root) {
            container = root.findViewById(R.id.container);
        }
    }

    /** The include layout/error_screen_layout. */
    public static class ErrorLayout {
        @NonNull private final View root;

        /**
         * No children are looked up; callers reach the error screen only through getRoot.
         */
        ErrorLayout(@NonNull View root) {
            this.root = root;
        }

        @NonNull
        public View getRoot() {
            return root;
        }
    }
}
