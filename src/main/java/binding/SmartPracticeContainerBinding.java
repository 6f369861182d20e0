/*
 * Binds the smart practice container layout to typed fields in three steps. A static table maps
 * five view ids to slots 1 to 5. The public constructor has mapBindings walk the root into a
 * six-slot array. The private constructor then casts each slot into its field. Slot 0 never
 * appears in the table and is never read here.
 */
package binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import bindings.RootBinding;
import com.garsavex.parentapp.R;

/** Data binding of layout/activity_smart_practice_container (hand-written in the form the build tools generate). */
public class SmartPracticeContainerBinding extends RootBinding {
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.toolbar_holder, 1);
        sViewsWithIds.put(R.id.back_button, 2);
        sViewsWithIds.put(R.id.tv_title, 3);
        sViewsWithIds.put(R.id.tv_xp, 4);
        sViewsWithIds.put(R.id.bt_next, 5);
    }

    @NonNull public final LinearLayout toolbarHolder;
    @NonNull public final ImageView backButton;
    @NonNull public final TextView tvTitle;
    @NonNull public final TextView tvXp;
    @NonNull public final Button btNext;

    public SmartPracticeContainerBinding(@Nullable DataBindingComponent component, @NonNull View root) {
        // The count 6 sizes the array so that slot 5, the highest in the table, fits. Adding a
        // view to the table means raising this count too.
        this(component, root, mapBindings(component, root, 6, null, sViewsWithIds));
    }

    private SmartPracticeContainerBinding(DataBindingComponent component, View root, Object[] bindings) {
        super(component, root);
        // Each cast must match the view's class in the layout, or construction throws
        // ClassCastException.
        this.toolbarHolder = (LinearLayout) bindings[1];
        this.backButton = (ImageView) bindings[2];
        this.tvTitle = (TextView) bindings[3];
        this.tvXp = (TextView) bindings[4];
        this.btNext = (Button) bindings[5];
    }
}
