/*
 * Gives one screen direct handles to the views of layout/activity_quiz_media, which holds a video
 * player, an image, a PDF area, a web view, an error view and action buttons. inflate inflates a
 * fresh tree without a parent, and the private constructor looks each view up once by id. getRoot
 * returns that tree.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.ImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import com.google.android.exoplayer2.ui.PlayerView;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import com.garsavex.parentapp.R;

/** View binding of layout/activity_quiz_media (hand-written in the form the build tools generate). */
public final class ActivityQuizMediaBinding implements ViewBinding {
    @NonNull private final View rootView;
    @NonNull public final Button actionButton;
    @NonNull public final Button reviseButton;
    /**
     * fullscreenButton, imageFrame, pdfView and errorView are typed as plain View, so any view
     * class in the layout fits, and a caller that needs a subtype's methods has to cast.
     */
    @NonNull public final View fullscreenButton;
    @NonNull public final PlayerView playerView;
    @NonNull public final ConstraintLayout playerContainer;
    @NonNull public final ImageView imageView;
    @NonNull public final View imageFrame;
    @NonNull public final View pdfView;
    @NonNull public final WebView webView;
    @NonNull public final View errorView;

    /**
     * Every id has to exist in activity_quiz_media, because findViewById returns null for a
     * missing one.
     */
    private ActivityQuizMediaBinding(@NonNull View rootView) {
        this.rootView = rootView;
        this.actionButton = rootView.findViewById(R.id.actionButton);
        this.reviseButton = rootView.findViewById(R.id.reviseButton);
        this.fullscreenButton = rootView.findViewById(R.id.fullscreenButton);
        this.playerView = rootView.findViewById(R.id.playerView);
        this.playerContainer = rootView.findViewById(R.id.playerContainer);
        this.imageView = rootView.findViewById(R.id.imageView);
        this.imageFrame = rootView.findViewById(R.id.imageFrame);
        this.pdfView = rootView.findViewById(R.id.pdfView);
        this.webView = rootView.findViewById(R.id.webView);
        this.errorView = rootView.findViewById(R.id.errorView);
    }

    @NonNull
    @Override
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityQuizMediaBinding inflate(@NonNull LayoutInflater inflater) {
        return new ActivityQuizMediaBinding(inflater.inflate(R.layout.activity_quiz_media, null, false));
    }
}
