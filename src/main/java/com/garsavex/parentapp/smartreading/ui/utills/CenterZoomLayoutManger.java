package com.garsavex.parentapp.smartreading.ui.utills;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * A LinearLayoutManager that rescales every child after E1 and f1 run.
 */
public class CenterZoomLayoutManger extends LinearLayoutManager {
    public CenterZoomLayoutManger(Context context, int orientation, boolean reverseLayout) {
        super(context, orientation, reverseLayout);
    }

    public CenterZoomLayoutManger(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    // Scales each child down the farther its center is from the middle of the list.
    private void updateItemScales() {
        // Worked example: u0() = 1000 gives mid 500 and d0 40. A child centered at 520 is 20 away,
        // so its scale is 1.05 − 20·0.08/40 = 1.01. Anything 40 or more away is clamped to 0.97.
        float min;
        float mid = u0() / 2.0f;
        float zoom = 0.08f, d0 = mid * zoom;
        for (int index = 0; index < T(); index++) {
            View currentView = S(index);
            // d0(currentView) is the method. It is separate from the local float d0 declared
            // above.
            float currentItemCenter = (a0(currentView) + d0(currentView)) / 2.0f;
            // Clamping the distance at d0 keeps the scale between 0.97 and 1.05.
            min = Math.min(d0, Math.abs(mid - currentItemCenter));
            float scale = 1.05f - (min * zoom / d0);

            currentView.setScaleY(scale);
            currentView.setScaleX(scale);
        }
    }

    @Override
    public int E1(int dx, RecyclerView.Recycler recycler, RecyclerView.State state) {
        // Unless w2() reports HORIZONTAL, this returns 0 without rescaling and without calling
        // super.
        if (w2() != HORIZONTAL) {
            return 0;
        } else {
            // Scales are set from child positions before super.E1 runs.
            updateItemScales();
            return super.E1(dx, recycler, state);
        }
    }

    @Override
    public void f1(RecyclerView.State state) {
        // super.f1 runs first, so the scales reflect the children it leaves in place.
        super.f1(state);
        updateItemScales();
    }
}
