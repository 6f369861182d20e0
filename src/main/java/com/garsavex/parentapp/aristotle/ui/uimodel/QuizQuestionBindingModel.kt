/*
 * Holds the state shown on one quiz question screen as an observable object for Android data
 * binding. Each setter stores its value and then calls notifyPropertyChanged with the matching BR
 * id, so that bound views refresh. questionSequence is the only setter that changes its input
 * before storing it.
 */
package com.garsavex.parentapp.aristotle.ui.uimodel

import androidx.annotation.Keep
import androidx.databinding.BaseObservable
import androidx.databinding.Bindable

import com.garsavex.parentapp.BR

@Keep
class QuizQuestionBindingModel : BaseObservable() {
    @get:Bindable
    var correctCount: Int = 0
        set(value) {
            // The field is assigned before notifying because bound views read the getter when
            // notified and must see the new value.
            field = value
            notifyPropertyChanged(BR.correctCount)
        }

    @get:Bindable
    var progress: Int = 0
        set(value) {
            field = value
            notifyPropertyChanged(BR.progress)
        }

    @get:Bindable
    var progressCount: Int = 0
        set(value) {
            field = value
            notifyPropertyChanged(BR.progressCount)
        }

    @get:Bindable
    var wrongCount: Int = 0
        set(value) {
            field = value
            notifyPropertyChanged(BR.wrongCount)
        }

    @get:Bindable
    var btnSubmitText: String = ""
        set(value) {
            field = value
            notifyPropertyChanged(BR.btnSubmitText)
        }

    @get:Bindable
    var questionText: String = ""
        set(value) {
            field = value
            notifyPropertyChanged(BR.questionText)
        }

    @get:Bindable
    var questionImage: String = ""
        set(value) {
            field = value
            notifyPropertyChanged(BR.questionImage)
        }

    /**
     * Data binding names the property singleChoice, dropping the is prefix of the getter, so the
     * setter notifies BR.singleChoice.
     */
    @get:Bindable
    var isSingleChoice: Boolean = true
        set(value) {
            field = value
            notifyPropertyChanged(BR.singleChoice)
        }

    @get:Bindable
    var questionSequence: String = ""
        set(value) {
            // The value is a question number, shown as "Q. <number>"
            field = String.format("Q. %s", value.toInt())
            notifyPropertyChanged(BR.questionSequence)
        }

    @get:Bindable
    var buttonState: String = "SUBMIT"
        set(value) {
            field = value
            notifyPropertyChanged(BR.buttonState)
        }

    @get:Bindable
    var buttonText: String = "SUBMIT"
        set(value) {
            field = value
            notifyPropertyChanged(BR.buttonText)
        }
}
