/*
 * Observable holder for a quiz summary: received score, total score and wrong count. Each setter
 * stores the value, then calls notifyPropertyChanged with the matching generated BR id, so views
 * bound to that @Bindable getter read it again.
 */
package com.garsavex.parentapp.aristotle.ui.uimodel;

import androidx.annotation.Keep;
import androidx.databinding.BaseObservable;
import androidx.databinding.Bindable;

import com.garsavex.parentapp.BR;

@Keep
public final class QuizSummaryBindingModel extends BaseObservable {

    private int receivedScore;

    private int totalScore;

    private int wrongCount;

    @Bindable
    public final int getReceivedScore() {
        return this.receivedScore;
    }

    @Bindable
    public final int getTotalScore() {
        return this.totalScore;
    }

    @Bindable
    public final int getWrongCount() {
        return this.wrongCount;
    }

    public final void setReceivedScore(int score) {
        this.receivedScore = score;
        this.notifyPropertyChanged(BR.receivedScore);
    }

    public final void setTotalScore(int score) {
        this.totalScore = score;
        this.notifyPropertyChanged(BR.totalScore);
    }

    public final void setWrongCount(int count) {
        this.wrongCount = count;
        this.notifyPropertyChanged(BR.wrongCount);
    }
}
