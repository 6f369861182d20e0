/*
 * Shows a LockedMessageData's title and message in two text views, rebinding through
 * ModelBinding's dirty flag whenever setContent supplies new content.
 */
package databinding;

import android.view.View;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import com.garsavex.parentapp.R;
import com.garsavex.parentapp.base.ui.uimodel.LockedMessageData;

/** Data binding of layout/locked_message_layout: the title and message of a LockedMessageData. */
public class LockedMessageLayoutBinding extends ModelBinding {
    @NonNull public final TextView lockedTitle;
    @NonNull public final TextView lockedMessage;
    @Nullable private LockedMessageData content;

    public LockedMessageLayoutBinding(DataBindingComponent component, View root) {
        super(component, root);
        lockedTitle = root.findViewById(R.id.lockedTitle);
        lockedMessage = root.findViewById(R.id.lockedMessage);
    }

    /**
     * Only stores the content and calls invalidateAll, which marks the binding dirty and requests
     * a rebind; the views change later, in bindValues.
     */
    public void setContent(@Nullable LockedMessageData content) {
        this.content = content;
        invalidateAll();
    }

    @Override
    protected void bindValues() {
        // Null content clears both texts rather than leaving the previous message on screen.
        lockedTitle.setText(content == null ? null : content.getTitle());
        lockedMessage.setText(content == null ? null : content.getMessage());
    }
}
