/*
 * Wraps the youtube player layout so callers can reach its player view. inflate creates the layout
 * with no parent, and the private constructor caches the player view, so inflate is the only way
 * to build this binding.
 */
package bindings;

import android.view.LayoutInflater;
import android.view.View;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import com.garsavex.parentapp.R;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.views.YouTubePlayerView;

/** View binding of layout/youtube_player (hand-written in the form the build tools generate). */
public final class YoutubePlayerBinding implements ViewBinding {
    @NonNull private final View rootView;
    @NonNull public final YouTubePlayerView youtubePlayerView;

    private YoutubePlayerBinding(@NonNull View rootView) {
        this.rootView = rootView;
        this.youtubePlayerView = rootView.findViewById(R.id.youtubePlayerView);
    }

    @NonNull
    @Override
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static YoutubePlayerBinding inflate(@NonNull LayoutInflater inflater) {
        // Because the parent is null, the root's layout_ attributes are not applied, and the
        // caller attaches the returned root.
        return new YoutubePlayerBinding(inflater.inflate(R.layout.youtube_player, null, false));
    }
}
