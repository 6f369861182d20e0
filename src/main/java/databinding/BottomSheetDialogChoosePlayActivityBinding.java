/*
 * Only passes the component and root to RootBinding and looks up no child views of its own.
 */
package databinding;

import android.view.View;
import androidx.databinding.DataBindingComponent;
import bindings.RootBinding;

/** Data binding of layout/bottom_sheet_dialog_choose_play_activity: binds its root. */
public class BottomSheetDialogChoosePlayActivityBinding extends RootBinding {
    public BottomSheetDialogChoosePlayActivityBinding(DataBindingComponent component, View root) {
        super(component, root);
    }
}
