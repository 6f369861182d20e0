/*
 * Data binding for layout/activity_show_pdfresource that exposes an ImageView and a PDFView from
 * the pdfviewer library. DataBindingUtil.inflate builds it through the public constructor, which
 * lets mapBindings find the views listed in sViewsWithIds. The private constructor casts slots 1
 * and 2 to their view types.
 */
package databinding;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import com.github.barteksc.pdfviewer.PDFView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import bindings.RootBinding;
import com.garsavex.parentapp.R;

/** Data binding of layout/activity_show_pdfresource (hand-written in the form the build tools generate). */
public class ActivityShowPdfresourceBinding extends RootBinding {
    /**
     * Slot 1 holds imageView and slot 2 holds pdfView, so changing an index here means changing
     * the matching cast.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.imageView, 1);
        sViewsWithIds.put(R.id.pdfView, 2);
    }

    @NonNull public final ImageView imageView;
    @NonNull public final PDFView pdfView;

    public ActivityShowPdfresourceBinding(@Nullable DataBindingComponent component, @NonNull View root) {
        // Index 2 is the highest one read, hence three slots.
        this(component, root, mapBindings(component, root, 3, null, sViewsWithIds));
    }

    private ActivityShowPdfresourceBinding(DataBindingComponent component, View root, Object[] bindings) {
        super(component, root);
        this.imageView = (ImageView) bindings[1];
        // This cast throws ClassCastException if the pdfView element in the layout is not a
        // PDFView.
        this.pdfView = (PDFView) bindings[2];
    }

    @NonNull
    public static ActivityShowPdfresourceBinding inflate(@NonNull LayoutInflater inflater) {
        return DataBindingUtil.inflate(inflater, R.layout.activity_show_pdfresource, null, false);
    }

    @NonNull
    public static ActivityShowPdfresourceBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        return DataBindingUtil.inflate(inflater, R.layout.activity_show_pdfresource, parent, attachToParent);
    }
}
