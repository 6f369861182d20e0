package databinding;

import android.view.View;
import androidx.databinding.DataBindingComponent;
import bindings.RootBinding;

/** Data binding of layout/layout_subject_cards: binds its root. */
public class LayoutSubjectCardsBinding extends RootBinding {
    public LayoutSubjectCardsBinding(DataBindingComponent component, View root) {
        super(component, root);
    }
}
