package databinding;

import android.view.View;
import androidx.databinding.DataBindingComponent;
import bindings.RootBinding;

/** Data binding of layout/footer_quiz_options: binds its root. */
public class FooterQuizOptionsBinding extends RootBinding {
    public FooterQuizOptionsBinding(DataBindingComponent component, View root) {
        super(component, root);
    }
}
