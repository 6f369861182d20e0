/*
 * Inflates layout/image_item, a ConstraintLayout holding a zoomable PhotoView and its progress
 * bar, and keeps both views. getRoot returns the root typed as ConstraintLayout.
 */
package vj;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import com.garsavex.parentapp.R;
import com.github.chrisbanes.photoview.PhotoView;

/** View binding of layout/image_item (hand-written in the form the build tools generate). */
public final class ImageItemBinding implements ViewBinding {
    @NonNull private final ConstraintLayout rootView;
    @NonNull public final PhotoView photoView;
    @NonNull public final ProgressBar progressBar;

    private ImageItemBinding(@NonNull ConstraintLayout rootView) {
        this.rootView = rootView;
        this.photoView = rootView.findViewById(R.id.photoView);
        this.progressBar = rootView.findViewById(R.id.progressBar);
    }

    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ImageItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // parent is passed only to supply layout params; attaching is done separately below, so
        // the root returned is always the item itself, never the parent.
        View root = inflater.inflate(R.layout.image_item, parent, false);
        // With attachToParent false, or with no parent, the root stays detached and the caller
        // adds it.
        if (attachToParent && parent != null) {
            parent.addView(root);
        }
        // The layout's root has to be a ConstraintLayout, or this cast throws ClassCastException.
        return new ImageItemBinding((ConstraintLayout) root);
    }
}
