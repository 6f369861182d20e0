/*
 * Inflates the master-class ExoPlayer screen's layout and keeps direct references to its toolbar
 * and player view, so callers need no lookups of their own; inflate() passes the new root to the
 * constructor, which finds both views once by id.
 */
package masterclassbinding;

import android.view.LayoutInflater;
import android.view.View;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import bindings.RootBinding;
import com.garsavex.parentapp.R;
import com.google.android.exoplayer2.ui.PlayerView;

/** Hand-written stand-in for the generated data binding of layout/activity_master_class_exo_player: its root and the views the code uses. */
public class ActivityMasterClassExoPlayerBinding extends RootBinding {
    @NonNull
    public final Toolbar toolbar;
    @NonNull
    public final PlayerView playerView;

    public ActivityMasterClassExoPlayerBinding(@Nullable DataBindingComponent component, @NonNull View root) {
        super(component, root);
        toolbar = root.findViewById(R.id.toolbar);
        playerView = root.findViewById(R.id.player_view);
    }

    @NonNull
    public static ActivityMasterClassExoPlayerBinding inflate(@NonNull LayoutInflater inflater) {
        // The root is inflated with no parent and left unattached, so the caller must place it,
        // for example with setContentView.
        return new ActivityMasterClassExoPlayerBinding(DataBindingUtil.getDefaultComponent(), inflater.inflate(R.layout.activity_master_class_exo_player, null, false));
    }
}
