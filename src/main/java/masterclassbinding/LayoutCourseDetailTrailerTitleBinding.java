package masterclassbinding;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import bindings.RootBinding;

/** Hand-written stand-in for the generated data binding of layout/layout_course_detail_trailer_title: binds its root. */
public class LayoutCourseDetailTrailerTitleBinding extends RootBinding {
    public LayoutCourseDetailTrailerTitleBinding(@Nullable DataBindingComponent component, @NonNull View root) {
        super(component, root);
    }
}
