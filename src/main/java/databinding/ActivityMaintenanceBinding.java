/*
 * Binds layout/activity_maintenance to a BaseErrorModel. The constructor resolves the two text
 * views through mapBindings using the id-to-slot table, and setErrorModel stores the model and
 * asks for a rebind. bindValues then copies the model's title and description into those views.
 * The model is the only state kept besides the views, which are set once in the private
 * constructor before the first invalidateAll.
 */
package databinding;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import com.garsavex.parentapp.base.data.model.BaseErrorModel;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import com.garsavex.parentapp.R;

/** Data binding of layout/activity_maintenance: shows the errorModel variable's title and description (hand-written in the form the build tools generate). */
public class ActivityMaintenanceBinding extends ModelBinding {
    /**
     * Maps each view id to the slot of the array mapBindings fills: slot 1 holds tvTitle and slot
     * 2 tvDescription, matching the casts in the private constructor.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.tvTitle, 1);
        sViewsWithIds.put(R.id.tvDescription, 2);
    }

    @NonNull public final TextView tvTitle;
    @NonNull public final TextView tvDescription;

    public ActivityMaintenanceBinding(@Nullable DataBindingComponent component, @NonNull View root) {
        // The array gets three slots because 2 is the highest index read.
        this(component, root, mapBindings(component, root, 3, null, sViewsWithIds));
    }

    private ActivityMaintenanceBinding(DataBindingComponent component, View root, Object[] bindings) {
        super(component, root);
        this.tvTitle = (TextView) bindings[1];
        this.tvDescription = (TextView) bindings[2];
        invalidateAll();
    }

    @NonNull
    public static ActivityMaintenanceBinding inflate(@NonNull LayoutInflater inflater) {
        return DataBindingUtil.inflate(inflater, R.layout.activity_maintenance, null, false);
    }

    @NonNull
    public static ActivityMaintenanceBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        return DataBindingUtil.inflate(inflater, R.layout.activity_maintenance, parent, attachToParent);
    }

    @Nullable private BaseErrorModel mErrorModel;

    public void setErrorModel(@Nullable BaseErrorModel errorModel) {
        this.mErrorModel = errorModel;
        invalidateAll();
    }

    @Nullable
    public BaseErrorModel getErrorModel() {
        return mErrorModel;
    }

    @Override
    protected void bindValues() {
        // A null model clears both texts rather than leaving the previous ones, since TextView
        // shows empty text for setText(null).
        tvTitle.setText(mErrorModel != null ? mErrorModel.getTitle() : null);
        tvDescription.setText(mErrorModel != null ? mErrorModel.getDescription() : null);
    }
}
