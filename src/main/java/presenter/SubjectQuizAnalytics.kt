/*
 * Runs the quiz-summary call synchronously on an RxJava io thread and reports to the
 * QuizSummaryCallback on the Android main thread.
 */
package presenter

import com.garsavex.parentapp.homequiz.QuizApi
import dialog.QuizSummaryCallback
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import network.ApiClient

/**
 * Fetches a subject's quiz summary for a student (its New, Delayed and Completed buckets); a refused
 * or failed call reports an error.
 */
class SubjectQuizAnalytics(private val callback: QuizSummaryCallback) {

    fun fetchQuizSummary(version: String, saId: Int, subjectId: Int, disposables: CompositeDisposable) {
        // The call is only built here; it runs inside fromCallable, so the network work happens on
        // the io scheduler.
        val call = ApiClient.create(QuizApi::class.java).quizSummary(mapOf("saId" to saId, "subjectId" to subjectId), version)
        // The subscription goes into the caller's CompositeDisposable, so disposing it drops a
        // reply that has not arrived yet.
        disposables.add(
            Single.fromCallable { call.execute() }
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ response ->
                    val body = response.body()
                    // A success with a null body counts as an error and reports the status
                    // message.
                    if (response.isSuccessful && body != null) callback.onSummaryLoaded(body)
                    else callback.onError(response.message())
                }, { error -> callback.onError(error.message ?: "") })
        )
    }
}
