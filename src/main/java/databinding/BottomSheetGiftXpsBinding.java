package databinding;

import android.view.View;
import androidx.databinding.DataBindingComponent;
import bindings.RootBinding;

/** Data binding of layout/bottom_sheet_gift_xps: binds its root. */
public class BottomSheetGiftXpsBinding extends RootBinding {
    public BottomSheetGiftXpsBinding(DataBindingComponent component, View root) {
        super(component, root);
    }
}
