package learningresourcebinding;

import android.view.View;
import androidx.databinding.DataBindingComponent;
import databinding.LayoutBinding;

/** Data binding of layout/lr_resource_card_one: binds its root. */
public class LrResourceCardOneBinding extends LayoutBinding {
    public LrResourceCardOneBinding(DataBindingComponent component, View root) {
        super(component, root);
    }
}
