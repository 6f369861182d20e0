package com.garsavex.parentapp.homequiz.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import b2.b_2;
import b2.c_2;

import butterknife.Unbinder;

import com.garsavex.parentapp.R;

/**
 * Assigns every view field of SubjectWiseQuizActivity; each id must exist in the inflated layout
 * with the stated type.
 */
public class SubjectWiseQuizActivity_ViewBinding implements Unbinder {

    private View viewImgBack;

    public SubjectWiseQuizActivity_ViewBinding(final SubjectWiseQuizActivity target, View source) {

        target.quizRecyclerNew = (RecyclerView) c_2.d(source, R.id.quizRecyclerNew, "field 'quizRecyclerNew'", RecyclerView.class);
        target.quizRecyclerPending = (RecyclerView) c_2.d(source, R.id.quizRecyclerPending, "field 'quizRecyclerPending'", RecyclerView.class);
        target.quizRecyclerDelayed = (RecyclerView) c_2.d(source, R.id.quizRecyclerDelayed, "field 'quizRecyclerDelayed'", RecyclerView.class);
        target.completeQuizRecycler = (RecyclerView) c_2.d(source, R.id.completeQuizRecycler, "field 'completeQuizRecycler'", RecyclerView.class);
        target.mConstraintLayout = (ConstraintLayout) c_2.d(source, R.id.mConstraintLayout, "field 'mConstraintLayout'", ConstraintLayout.class);
        target.mTvTitleHeader = (TextView) c_2.d(source, R.id.tv_title_header, "field 'mTvTitleHeader'", TextView.class);

        // The back view is kept so that unbind can remove its click listener.
        View imgBackView = c_2.c(source, R.id.img_back, "field 'mImgBack' and method 'onImageBackPressed'");
        target.mImgBack = (ImageView) c_2.a(imgBackView, R.id.img_back, "field 'mImgBack'", ImageView.class);
        viewImgBack = imgBackView;
        imgBackView.setOnClickListener(new b_2() {
            @Override
            public void b(View source) {
                target.onImageBackPressed();
            }
        });

        target.mTxtNew = (TextView) c_2.d(source, R.id.newTv, "field 'mTxtNew'", TextView.class);
        target.mTvPending = (TextView) c_2.d(source, R.id.pendingTv, "field 'mTvPending'", TextView.class);
        target.mTvDelayed = (TextView) c_2.d(source, R.id.delayedTv, "field 'mTvDelayed'", TextView.class);
        target.mTvComplete = (TextView) c_2.d(source, R.id.completeTv, "field 'mTvComplete'", TextView.class);

        target.mScrollView = (ScrollView) c_2.d(source, R.id.scrollView, "field 'mScrollView'", ScrollView.class);

    }

    @Override
    public void unbind() {

        viewImgBack.setOnClickListener(null);
        viewImgBack = null;
    }
}
