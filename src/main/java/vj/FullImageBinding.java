/*
 * Inflates layout/full_image and keeps its parent view, the ViewPager, the info button and panel,
 * and the image count text, each found once by id under the root that getRoot returns.
 */
package vj;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;
import com.garsavex.parentapp.R;

/** View binding of layout/full_image (hand-written in the form the build tools generate). */
public final class FullImageBinding implements ViewBinding {
    @NonNull private final View rootView;
    /**
     * parent is the view with id R.id.parent inside the layout, not the ViewGroup the layout is
     * attached to.
     */
    @NonNull public final View parent;
    @NonNull public final ViewPager viewPager;
    @NonNull public final View infoButton;
    @NonNull public final View infoView;
    @NonNull public final TextView imageCount;

    /**
     * All five lookups search the tree under rootView once; later changes to that tree do not
     * update these fields.
     */
    private FullImageBinding(@NonNull View rootView) {
        this.rootView = rootView;
        this.parent = rootView.findViewById(R.id.parent);
        this.viewPager = rootView.findViewById(R.id.viewPager);
        this.infoButton = rootView.findViewById(R.id.infoButton);
        this.infoView = rootView.findViewById(R.id.infoView);
        this.imageCount = rootView.findViewById(R.id.imageCount);
    }

    @NonNull
    @Override
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static FullImageBinding inflate(@NonNull LayoutInflater inflater) {
        // The root comes back unattached, since no parent is passed.
        return new FullImageBinding(inflater.inflate(R.layout.full_image, null, false));
    }
}
