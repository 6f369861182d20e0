/*
 * Adds nothing to RootBinding: the constructor forwards the component and the player fragment's
 * root view unchanged.
 */
package jo;

import android.view.View;
import androidx.databinding.DataBindingComponent;
import bindings.RootBinding;

/** Data binding of layout/fragment_scenario_cards_exo_player: binds its root. */
public class FragmentScenarioCardsExoPlayerBindingImpl extends RootBinding {
    public FragmentScenarioCardsExoPlayerBindingImpl(DataBindingComponent component, View root) {
        super(component, root);
    }
}
