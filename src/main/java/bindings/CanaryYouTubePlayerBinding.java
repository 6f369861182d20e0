/*
 * Gives callers the canary YouTube player screen's overlay view and player view. Both are looked
 * up by id once the RootBinding constructor has tagged the root with this binding.
 */
package bindings;

import android.view.LayoutInflater;
import android.view.View;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import com.garsavex.parentapp.R;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.views.YouTubePlayerView;

/** Hand-written stand-in for the generated data binding of layout/activity_canary_you_tube_player: its root and the views the code uses. */
public class CanaryYouTubePlayerBinding extends RootBinding {
    @NonNull
    public final View overlayView;
    @NonNull
    public final YouTubePlayerView youTubePlayer;

    public CanaryYouTubePlayerBinding(@Nullable DataBindingComponent component, @NonNull View root) {
        super(component, root);
        overlayView = root.findViewById(R.id.overlay_view);
        youTubePlayer = root.findViewById(R.id.you_tube_player);
    }

    @NonNull
    public static CanaryYouTubePlayerBinding inflate(@NonNull LayoutInflater inflater) {
        // As in the ExoPlayer binding, the component comes from DataBindingUtil's default. The
        // layout is inflated detached, so the caller must attach the returned root itself.
        return new CanaryYouTubePlayerBinding(DataBindingUtil.getDefaultComponent(), inflater.inflate(R.layout.activity_canary_you_tube_player, null, false));
    }
}
