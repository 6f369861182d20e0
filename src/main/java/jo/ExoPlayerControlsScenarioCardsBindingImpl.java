/*
 * Adds nothing to RootBinding: the constructor forwards the component and the player-controls root
 * view unchanged.
 */
package jo;

import android.view.View;
import androidx.databinding.DataBindingComponent;
import bindings.RootBinding;

/** Data binding of layout/exo_player_controls_scenario_cards: binds its root. */
public class ExoPlayerControlsScenarioCardsBindingImpl extends RootBinding {
    public ExoPlayerControlsScenarioCardsBindingImpl(DataBindingComponent component, View root) {
        super(component, root);
    }
}
