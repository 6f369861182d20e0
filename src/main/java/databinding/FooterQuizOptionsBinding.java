package databinding;

import android.view.View;
import androidx.databinding.DataBindingComponent;

/** Data binding of layout/footer_quiz_options: binds its root. */
public class FooterQuizOptionsBinding extends LayoutBinding {
    public FooterQuizOptionsBinding(DataBindingComponent component, View root) {
        super(component, root);
    }
}
