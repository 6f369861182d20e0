package bindings;

import android.view.View;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import com.garsavex.parentapp.R;

/** Hand-written stand-in for the generated data binding of layout/activity_canary_container: its root and the views the code uses. */
public class CanaryContainerBinding extends RootBinding {
    @NonNull
    public final View xpPopup;
    @NonNull
    public final View backButton;
    @NonNull
    public final TextView xpText;

    public CanaryContainerBinding(@Nullable DataBindingComponent component, @NonNull View root) {
        super(component, root);
        xpPopup = root.findViewById(R.id.xp_popup);
        backButton = root.findViewById(R.id.back_button);
        xpText = root.findViewById(R.id.xp_text);
    }
}
