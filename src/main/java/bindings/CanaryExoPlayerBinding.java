/*
 * Gives callers the canary ExoPlayer screen's player view and toolbar. Both are found by id in the
 * constructor, after RootBinding has cleared the root's tag and tagged the root with this binding.
 */
package bindings;

import android.view.LayoutInflater;
import android.view.View;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import com.garsavex.parentapp.R;
import com.google.android.exoplayer2.ui.PlayerView;

/** Hand-written stand-in for the generated data binding of layout/activity_canary_exo_player: its root and the views the code uses. */
public class CanaryExoPlayerBinding extends RootBinding {
    @NonNull
    public final PlayerView playerView;
    @NonNull
    public final Toolbar toolbar;

    public CanaryExoPlayerBinding(@Nullable DataBindingComponent component, @NonNull View root) {
        super(component, root);
        playerView = root.findViewById(R.id.player_view);
        toolbar = root.findViewById(R.id.toolbar);
    }

    @NonNull
    public static CanaryExoPlayerBinding inflate(@NonNull LayoutInflater inflater) {
        // Uses the app-wide default binding component, which stays null unless one was set through
        // DataBindingUtil.setDefaultComponent. The root is inflated without a parent.
        return new CanaryExoPlayerBinding(DataBindingUtil.getDefaultComponent(), inflater.inflate(R.layout.activity_canary_exo_player, null, false));
    }
}
