package masterclassbinding;

import android.view.View;
import android.webkit.WebView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import bindings.RootBinding;
import com.garsavex.parentapp.R;

/** Hand-written stand-in for the generated data binding of layout/fragment_master_class_webview: its root and the views the code uses. */
public class FragmentMasterClassWebviewBinding extends RootBinding {
    @NonNull
    public final WebView webView;

    public FragmentMasterClassWebviewBinding(@Nullable DataBindingComponent component, @NonNull View root) {
        super(component, root);
        webView = root.findViewById(R.id.web_view);
    }
}
