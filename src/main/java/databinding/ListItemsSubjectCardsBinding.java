/*
 * Binds the root view of the subject cards list layout; the constructor hands the component and
 * root straight to RootBinding.
 */
package databinding;

import android.view.View;
import androidx.databinding.DataBindingComponent;
import bindings.RootBinding;

/** Data binding of layout/list_items_subject_cards: binds its root. */
public class ListItemsSubjectCardsBinding extends RootBinding {
    public ListItemsSubjectCardsBinding(DataBindingComponent component, View root) {
        super(component, root);
    }
}
