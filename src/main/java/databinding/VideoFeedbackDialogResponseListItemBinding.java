package databinding;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import bindings.RootBinding;

/** Data binding of layout/video_feedback_dialog_response_list_item: binds the layout's root (hand-written in the form the build tools generate). */
public class VideoFeedbackDialogResponseListItemBinding extends RootBinding {
    public VideoFeedbackDialogResponseListItemBinding(@Nullable DataBindingComponent component, @NonNull View root) {
        super(component, root);
    }
}
