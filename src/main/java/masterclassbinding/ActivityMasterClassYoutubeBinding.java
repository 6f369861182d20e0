/*
 * Inflates the master-class YouTube screen's layout and keeps direct references to its YouTube
 * player view and back view; inflate() passes the unattached root to the constructor, which finds
 * both views once by id.
 */
package masterclassbinding;

import android.view.LayoutInflater;
import android.view.View;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import bindings.RootBinding;
import com.garsavex.parentapp.R;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.views.YouTubePlayerView;

/** Hand-written stand-in for the generated data binding of layout/activity_master_class_youtube: its root and the views the code uses. */
public class ActivityMasterClassYoutubeBinding extends RootBinding {
    @NonNull
    public final YouTubePlayerView youtubePlayerView;
    /**
     * Typed as a plain View, so without a cast only View methods such as setting a click listener
     * apply.
     */
    @NonNull
    public final View back;

    public ActivityMasterClassYoutubeBinding(@Nullable DataBindingComponent component, @NonNull View root) {
        super(component, root);
        youtubePlayerView = root.findViewById(R.id.youtube_player_view);
        back = root.findViewById(R.id.back);
    }

    @NonNull
    public static ActivityMasterClassYoutubeBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent is given, so the caller attaches the returned root itself.
        return new ActivityMasterClassYoutubeBinding(DataBindingUtil.getDefaultComponent(), inflater.inflate(R.layout.activity_master_class_youtube, null, false));
    }
}
