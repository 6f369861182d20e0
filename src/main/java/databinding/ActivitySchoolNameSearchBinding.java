package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import com.garsavex.parentapp.R;

/**
 * View binding of layout/activity_school_name_search (hand-written in the form the build tools
 * generate; the field names are the ones the screen uses).
 */
public final class ActivitySchoolNameSearchBinding implements ViewBinding {
    @NonNull private final View rootView;
    /** Submit the selected school. */
    @NonNull public final Button r;
    /** The search text. */
    @NonNull public final EditText s;
    /** Back. */
    @NonNull public final ImageView t;
    /** "Add your school", shown while there is a query. */
    @NonNull public final View u;
    /** The hint shown while the query is empty. */
    @NonNull public final TextView v;
    /** Loader. */
    @NonNull public final ProgressBar w;
    /** The schools found. */
    @NonNull public final RecyclerView x;
    /** Clears the search text. */
    @NonNull public final ImageView y;

    private ActivitySchoolNameSearchBinding(@NonNull View rootView) {
        this.rootView = rootView;
        this.r = rootView.findViewById(R.id.btnSubmit);
        this.s = rootView.findViewById(R.id.edtSearch);
        this.t = rootView.findViewById(R.id.ivBack);
        this.u = rootView.findViewById(R.id.clAddSchool);
        this.v = rootView.findViewById(R.id.tvPlaceholder);
        this.w = rootView.findViewById(R.id.progressBar);
        this.x = rootView.findViewById(R.id.rvSchools);
        this.y = rootView.findViewById(R.id.ivClear);
    }

    @NonNull
    @Override
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivitySchoolNameSearchBinding inflate(@NonNull LayoutInflater inflater) {
        return new ActivitySchoolNameSearchBinding(inflater.inflate(R.layout.activity_school_name_search, null, false));
    }
}
