/*
 * Holds the views of the value-calculation screen and drives six of their visibilities from a
 * ValueCalculationViewModel. setVm, reached directly or through setVariable with BR.vm, registers
 * the vm's six ObservableBoolean fields in slots 0 to 5 and asks for a full rebind. bindValues
 * then maps each boolean to VISIBLE or GONE. Instances come from inflate, since the class is
 * abstract and its constructor is protected.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ObservableBoolean;
import androidx.recyclerview.widget.RecyclerView;
import com.garsavex.parentapp.R;
import viewmodel.ValueCalculationViewModel;

/**
 * Data binding of layout/fragment_value_calculation (hand-written in the form the build tools
 * generate): the cards, the navigation strip and the buttons; the "vm" variable decides which of
 * previous, next, share, exit, the scroll hint and the reveal badge show.
 */
public abstract class FragmentValueCalculationBinding extends ModelBinding {
    @NonNull public final RecyclerView rvScratchCard;
    @NonNull public final RecyclerView navRecyclerView;
    @NonNull public final Button btnPrevious;
    @NonNull public final Button btnNext;
    @NonNull public final Button btnShare;
    @NonNull public final TextView tvSeeReport;
    @NonNull public final ImageView ivExit;
    @NonNull public final View clLoaderBg;
    @NonNull public final ErrorLayout clError;
    @NonNull private final TextView tvScrollHint;
    @NonNull private final ImageView ivRevealBadge;
    @Nullable private ValueCalculationViewModel mVm;

    protected FragmentValueCalculationBinding(@Nullable DataBindingComponent component, @NonNull View root) {
        // The 6 is the number of observable slots; setVm registers exactly six fields, at indices
        // 0 to 5.
        super(component, root, 6);
        rvScratchCard = root.findViewById(R.id.rvScratchCard);
        navRecyclerView = root.findViewById(R.id.navRecyclerView);
        btnPrevious = root.findViewById(R.id.btnPrevious);
        btnNext = root.findViewById(R.id.btnNext);
        btnShare = root.findViewById(R.id.btnShare);
        tvSeeReport = root.findViewById(R.id.tvSeeReport);
        ivExit = root.findViewById(R.id.ivExit);
        clLoaderBg = root.findViewById(R.id.clLoaderBg);
        // The error include is wrapped so that ivRetry is looked up inside it rather than across
        // the whole screen.
        clError = new ErrorLayout(root.findViewById(R.id.clError));
        tvScrollHint = root.findViewById(R.id.tvScrollHint);
        ivRevealBadge = root.findViewById(R.id.ivRevealBadge);
        // Any bind pass this starts before setVm finds mVm null and leaves every view as inflated.
        invalidateAll();
    }

    @NonNull
    public static FragmentValueCalculationBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // The result type is inferred as this class, so the object DataBindingUtil builds for the
        // layout must be a subclass of it, or the return fails with ClassCastException.
        return DataBindingUtil.inflate(inflater, R.layout.fragment_value_calculation, root, attachToRoot);
    }

    /** The included error layout: its root and the retry button. */
    public static final class ErrorLayout {
        @NonNull private final View root;
        @NonNull public final ImageView ivRetry;

        ErrorLayout(@NonNull View root) {
            this.root = root;
            ivRetry = root.findViewById(R.id.ivRetry);
        }

        @NonNull
        public View getRoot() {
            return root;
        }
    }

    public void setVm(@Nullable ValueCalculationViewModel vm) {
        mVm = vm;
        // Slot order is previous, next, share, finish, scroll hint, reveal badge. A null vm yields
        // six null entries, so every slot is still visited and the old vm's fields are replaced.
        ObservableBoolean[] fields = vm == null ? new ObservableBoolean[6] : new ObservableBoolean[]{
                vm.getPreviousVisible(), vm.getNextVisible(), vm.getShareVisible(),
                vm.getFinishVisible(), vm.getScrollHintVisible(), vm.getShowRevealBadge()};
        for (int i = 0; i < fields.length; i++) {
            updateRegistration(i, fields[i]);
        }
        // Rebinds all six visibilities at once, since a newly set vm may hold values other than
        // what the views show.
        invalidateAll();
    }

    @Nullable
    public ValueCalculationViewModel getVm() {
        return mVm;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Only BR.vm is handled; any other id returns false. A value of the wrong type fails the
        // cast with ClassCastException.
        if (variableId == com.garsavex.parentapp.BR.vm) {
            setVm((ValueCalculationViewModel) variable);
            return true;
        }
        return false;
    }

    @Override
    protected void bindValues() {
        // The field is read once, so all six views in this pass come from the same vm.
        ValueCalculationViewModel vm = mVm;
        if (vm == null) {
            return;
        }
        show(btnPrevious, vm.getPreviousVisible());
        show(btnNext, vm.getNextVisible());
        show(btnShare, vm.getShareVisible());
        show(ivExit, vm.getFinishVisible());
        show(tvScrollHint, vm.getScrollHintVisible());
        show(ivRevealBadge, vm.getShowRevealBadge());
    }

    private static void show(View view, ObservableBoolean visible) {
        // GONE rather than INVISIBLE, so a hidden button or badge also gives up its layout space;
        // true maps to VISIBLE.
        view.setVisibility(visible.get() ? View.VISIBLE : View.GONE);
    }
}
