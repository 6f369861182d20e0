package databinding;

import android.view.View;
import androidx.databinding.DataBindingComponent;

/** Data binding of layout/layout_subject_cards: binds its root. */
public class LayoutSubjectCardsBinding extends LayoutBinding {
    public LayoutSubjectCardsBinding(DataBindingComponent component, View root) {
        super(component, root);
    }
}
