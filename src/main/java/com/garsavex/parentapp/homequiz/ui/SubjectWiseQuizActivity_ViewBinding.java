/*
 * Links SubjectWiseQuizActivity's view fields to views found by id under the given source view,
 * and wires the back image to onImageBackPressed. Each required lookup throws when its id is
 * missing or the view has another type, so the layout must contain all twelve views. unbind
 * removes only the back click listener and drops its stored view.
 */
package com.garsavex.parentapp.homequiz.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garsavex.parentapp.R;

public class SubjectWiseQuizActivity_ViewBinding implements Unbinder {

    /**
     * Kept only so that unbind can remove the click listener set in the constructor.
     */
    private View viewImgBack;

    public SubjectWiseQuizActivity_ViewBinding(final SubjectWiseQuizActivity target, View source) {

        target.quizRecyclerNew = (RecyclerView) Utils.findRequiredViewAsType(source, R.id.quizRecyclerNew, "field 'quizRecyclerNew'", RecyclerView.class);
        target.quizRecyclerPending = (RecyclerView) Utils.findRequiredViewAsType(source, R.id.quizRecyclerPending, "field 'quizRecyclerPending'", RecyclerView.class);
        target.quizRecyclerDelayed = (RecyclerView) Utils.findRequiredViewAsType(source, R.id.quizRecyclerDelayed, "field 'quizRecyclerDelayed'", RecyclerView.class);
        target.completeQuizRecycler = (RecyclerView) Utils.findRequiredViewAsType(source, R.id.completeQuizRecycler, "field 'completeQuizRecycler'", RecyclerView.class);
        target.mConstraintLayout = (ConstraintLayout) Utils.findRequiredViewAsType(source, R.id.mConstraintLayout, "field 'mConstraintLayout'", ConstraintLayout.class);
        target.mTvTitleHeader = (TextView) Utils.findRequiredViewAsType(source, R.id.tv_title_header, "field 'mTvTitleHeader'", TextView.class);

        // The back view is fetched once as a plain View and then cast for the field, so the same
        // instance receives the click listener.
        View imgBackView = Utils.findRequiredView(source, R.id.img_back, "field 'mImgBack' and method 'onImageBackPressed'");
        target.mImgBack = (ImageView) Utils.castView(imgBackView, R.id.img_back, "field 'mImgBack'", ImageView.class);
        viewImgBack = imgBackView;
        // DebouncingOnClickListener ignores repeat clicks that arrive before it re-enables itself,
        // so a quick double tap runs onImageBackPressed once.
        imgBackView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View source) {
                target.onImageBackPressed();
            }
        });

        target.mTxtNew = (TextView) Utils.findRequiredViewAsType(source, R.id.newTv, "field 'mTxtNew'", TextView.class);
        target.mTvPending = (TextView) Utils.findRequiredViewAsType(source, R.id.pendingTv, "field 'mTvPending'", TextView.class);
        target.mTvDelayed = (TextView) Utils.findRequiredViewAsType(source, R.id.delayedTv, "field 'mTvDelayed'", TextView.class);
        target.mTvComplete = (TextView) Utils.findRequiredViewAsType(source, R.id.completeTv, "field 'mTvComplete'", TextView.class);

        target.mScrollView = (ScrollView) Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'mScrollView'", ScrollView.class);

    }

    @Override
    public void unbind() {

        // Only the listener and this reference are released; the activity's bound fields keep
        // their views.
        viewImgBack.setOnClickListener(null);
        viewImgBack = null;
    }
}
