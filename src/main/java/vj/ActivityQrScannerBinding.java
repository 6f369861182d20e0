/*
 * Binds layout/activity_qr_scanner through data binding, exposing its toolbar and scanner view.
 * sViewsWithIds tells mapBindings which slot each id fills, and the private constructor casts
 * those slots into the fields. Both inflate methods go through DataBindingUtil rather than calling
 * a constructor directly.
 */
package vj;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.appcompat.widget.Toolbar;
import com.budiyev.android.codescanner.CodeScannerView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import bindings.RootBinding;
import com.garsavex.parentapp.R;

/** Data binding of layout/activity_qr_scanner (hand-written in the form the build tools generate). */
public class ActivityQrScannerBinding extends RootBinding {
    /**
     * Maps each view id to its slot in the array mapBindings returns: toolbar to 1,
     * codeScannerView to 2.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.toolbar, 1);
        sViewsWithIds.put(R.id.codeScannerView, 2);
    }

    @NonNull public final Toolbar toolbar;
    @NonNull public final CodeScannerView codeScannerView;

    public ActivityQrScannerBinding(@Nullable DataBindingComponent component, @NonNull View root) {
        // Three slots cover indices 0 to 2; only 1 and 2 are read, matching the two entries of
        // sViewsWithIds.
        this(component, root, mapBindings(component, root, 3, null, sViewsWithIds));
    }

    private ActivityQrScannerBinding(DataBindingComponent component, View root, Object[] bindings) {
        super(component, root);
        // The casts need the views with these ids to be a Toolbar and a CodeScannerView, or a
        // ClassCastException is thrown here.
        this.toolbar = (Toolbar) bindings[1];
        this.codeScannerView = (CodeScannerView) bindings[2];
    }

    @NonNull
    public static ActivityQrScannerBinding inflate(@NonNull LayoutInflater inflater) {
        return DataBindingUtil.inflate(inflater, R.layout.activity_qr_scanner, null, false);
    }

    @NonNull
    public static ActivityQrScannerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // With attachToParent true the root is added to parent; otherwise parent only supplies
        // layout params.
        return DataBindingUtil.inflate(inflater, R.layout.activity_qr_scanner, parent, attachToParent);
    }
}
