/*
 * Binds the smart reading screen's toolbar in three steps. A static table maps four view ids to
 * array slots 1 to 4. mapBindings fills a five-slot array from the root. The private constructor
 * casts each slot into a typed field.
 */
package bindings;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import com.garsavex.parentapp.R;

/** Data binding of layout/activity_smart_reading_layout (hand-written in the form the build tools generate). */
public class ActivitySmartReadingLayoutBinding extends RootBinding {
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.toolbar, 1);
        sViewsWithIds.put(R.id.back_button, 2);
        sViewsWithIds.put(R.id.toolbar_title, 3);
        sViewsWithIds.put(R.id.score_text, 4);
    }

    @NonNull public final LinearLayout toolbar;
    @NonNull public final ImageView backButton;
    @NonNull public final TextView toolbarTitle;
    @NonNull public final TextView scoreText;

    public ActivitySmartReadingLayoutBinding(@Nullable DataBindingComponent component, @NonNull View root) {
        // The count 5 is one more than the highest slot, 4. Adding a view to the table means
        // raising this count to match.
        this(component, root, mapBindings(component, root, 5, null, sViewsWithIds));
    }

    private ActivitySmartReadingLayoutBinding(DataBindingComponent component, View root, Object[] bindings) {
        super(component, root);
        // Each cast must match the view's class in the layout, or construction throws
        // ClassCastException.
        this.toolbar = (LinearLayout) bindings[1];
        this.backButton = (ImageView) bindings[2];
        this.toolbarTitle = (TextView) bindings[3];
        this.scoreText = (TextView) bindings[4];
    }
}
