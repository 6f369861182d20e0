package bindings;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

/** Hand-written stand-in for the generated data binding of layout/fragment_today_activity: binds its root. */
public class TodayActivityBinding extends RootBinding {
    public TodayActivityBinding(@Nullable DataBindingComponent component, @NonNull View root) {
        super(component, root);
    }
}
