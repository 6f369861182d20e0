/*
 * A view binding with no variables. The private constructor takes an inflated root and looks up
 * the YouTube player view and the overlay once. inflate is the only way to create one, and getRoot
 * hands back the same root for the caller to attach.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import com.garsavex.parentapp.R;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.views.YouTubePlayerView;

/** View binding of layout/activity_custom_youtube_player (hand-written in the form the build tools generate). */
public final class ActivityCustomYoutubePlayerBinding implements ViewBinding {
    /**
     * The view getRoot returns; the two child fields are found under it.
     */
    @NonNull private final View rootView;
    @NonNull public final YouTubePlayerView youtubePlayerView;
    @NonNull public final View overlayView;

    private ActivityCustomYoutubePlayerBinding(@NonNull View rootView) {
        this.rootView = rootView;
        this.youtubePlayerView = rootView.findViewById(R.id.youtube_player_view);
        this.overlayView = rootView.findViewById(R.id.overlay_view);
    }

    @NonNull
    @Override
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityCustomYoutubePlayerBinding inflate(@NonNull LayoutInflater inflater) {
        // The root is not attached to any parent, so the caller must put it on screen, for example
        // with setContentView.
        return new ActivityCustomYoutubePlayerBinding(inflater.inflate(R.layout.activity_custom_youtube_player, null, false));
    }
}
