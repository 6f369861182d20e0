package learningresourcebinding;

import android.view.View;
import androidx.databinding.DataBindingComponent;
import databinding.LayoutBinding;

/** Data binding of layout/lr_resource_card_two: binds its root. */
public class LrResourceCardTwoBinding extends LayoutBinding {
    public LrResourceCardTwoBinding(DataBindingComponent component, View root) {
        super(component, root);
    }
}
