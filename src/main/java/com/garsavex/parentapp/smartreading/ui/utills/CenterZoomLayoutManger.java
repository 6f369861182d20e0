package com.garsavex.parentapp.smartreading.ui.utills;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * A LinearLayoutManager that rescales every child after scrollHorizontallyBy and onLayoutCompleted run.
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
        // Worked example: getWidth() = 1000 gives mid 500 and d0 40. A child centered at 520 is 20 away,
        // so its scale is 1.05 − 20·0.08/40 = 1.01. Anything 40 or more away is clamped to 0.97.
        float min;
        float mid = getWidth() / 2.0f;
        float zoom = 0.08f, d0 = mid * zoom;
        for (int index = 0; index < getChildCount(); index++) {
            View currentView = getChildAt(index);
            float currentItemCenter = (getDecoratedRight(currentView) + getDecoratedLeft(currentView)) / 2.0f;
            // Clamping the distance at d0 keeps the scale between 0.97 and 1.05.
            min = Math.min(d0, Math.abs(mid - currentItemCenter));
            float scale = 1.05f - (min * zoom / d0);

            currentView.setScaleY(scale);
            currentView.setScaleX(scale);
        }
    }

    @Override
    public int scrollHorizontallyBy(int dx, RecyclerView.Recycler recycler, RecyclerView.State state) {
        // Unless getOrientation() reports HORIZONTAL, this returns 0 without rescaling and without
        // calling super.
        if (getOrientation() != HORIZONTAL) {
            return 0;
        } else {
            // Scales are set from child positions after super.scrollHorizontallyBy moves them.
            int scrolled = super.scrollHorizontallyBy(dx, recycler, state);
            updateItemScales();
            return scrolled;
        }
    }

    @Override
    public void onLayoutCompleted(RecyclerView.State state) {
        // super.onLayoutCompleted runs first, so the scales reflect the children it leaves in place.
        super.onLayoutCompleted(state);
        updateItemScales();
    }
}
