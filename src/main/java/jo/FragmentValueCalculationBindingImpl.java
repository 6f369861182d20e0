/*
 * Concrete FragmentValueCalculationBinding that adds no state; its constructor forwards the
 * component and root view unchanged.
 */
package jo;

import android.view.View;
import androidx.databinding.DataBindingComponent;
import databinding.FragmentValueCalculationBinding;

/** The binding the mapper makes for layout/fragment_value_calculation. */
public class FragmentValueCalculationBindingImpl extends FragmentValueCalculationBinding {
    public FragmentValueCalculationBindingImpl(DataBindingComponent component, View root) {
        super(component, root);
    }
}
