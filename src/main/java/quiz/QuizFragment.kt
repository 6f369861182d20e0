/*
 * Lists the subjects of the student given by the SAID argument, and opens SubjectWiseQuizActivity
 * for the one tapped. The list loads in onViewCreated when the device is connected, and again
 * through handleBackRequest. Each load calls QuizApi.quizSubjects with the version_info argument,
 * empty when absent, and builds a new adapter from the reply. Both outcomes of a reply check that
 * the view still exists, since the reply can arrive after the view is destroyed.
 */
package quiz

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.garsavex.parentapp.R
import com.garsavex.parentapp.homequiz.QuizApi
import com.garsavex.parentapp.homequiz.ui.SubjectWiseQuizActivity
import com.garsavex.parentapp.model.QuizData.QuizSubjects
import com.garsavex.parentapp.model.QuizData.SubjectData
import network.ApiClient
import network.NetworkUtils
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import utils.AppUtils

/**
 * The quiz tab: the student's subjects that have quizzes; a subject opens its quizzes. A back
 * request (retry or reload from the screen's dialogs) fetches them again.
 */
class QuizFragment : Fragment() {

    /**
     * Read on each use: requireArguments throws when the fragment has no arguments, and a missing
     * SAID reads as 0.
     */
    private val saId get() = requireArguments().getInt("SAID")

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.fragment_quiz, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // The layout manager is set up front, so the list can lay out rows as soon as showSubjects
        // attaches an adapter.
        view.findViewById<RecyclerView>(R.id.subjectList)!!.layoutManager = LinearLayoutManager(requireContext())
        // offline the screen shows its no-internet dialog, whose Retry comes back here
        if (NetworkUtils.isConnected(requireContext())) fetchSubjects()
    }

    fun handleBackRequest() {
        // Does nothing without a view, since both the load and the dialog need the fragment's
        // screen.
        if (view == null) return
        if (NetworkUtils.isConnected(requireContext())) fetchSubjects()
        else AppUtils.showNoInternetDialog(requireActivity())
    }

    /** A refused or failed call shows the screen's server-error dialog. */
    private fun fetchSubjects() {
        // The request sends the student id as a map, with the version_info argument as the
        // version.
        ApiClient.create(QuizApi::class.java)
            .quizSubjects(mapOf("saId" to saId), requireArguments().getString("version_info").orEmpty())
            .enqueue(object : Callback<QuizSubjects> {
                override fun onResponse(call: Call<QuizSubjects>, response: Response<QuizSubjects>) {
                    // A success whose body or data is null also shows the error dialog.
                    val subjects = response.body()?.data
                    if (response.isSuccessful && subjects != null) showSubjects(subjects) else showServerError()
                }

                // A transport failure is treated like a refused reply.
                override fun onFailure(call: Call<QuizSubjects>, error: Throwable) = showServerError()
            })
    }

    private fun showServerError() {
        // Skipped without a view, so a late reply after the view is gone shows nothing.
        if (view != null) AppUtils.showServerErrorDialog(requireActivity())
    }

    private fun showSubjects(subjects: List<SubjectData>) {
        // Returns without a view. Each load replaces the adapter, which holds its own subjects
        // list, instead of updating the old one.
        val list = view?.findViewById<RecyclerView>(R.id.subjectList) ?: return
        list.adapter = object : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            override fun getItemCount() = subjects.size

            // Rows use a bare ViewHolder, and each bind finds its views by id.
            override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = object : RecyclerView.ViewHolder(
                LayoutInflater.from(parent.context).inflate(R.layout.item_quiz_subject, parent, false)
            ) {}

            override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
                val subject = subjects[position]
                holder.itemView.findViewById<TextView>(R.id.subjectName)!!.text = subject.subject
                // A missing count shows as 0.
                holder.itemView.findViewById<TextView>(R.id.quizCount)!!.text = getString(R.string.quiz_subject_count, subject.count ?: 0)
                holder.itemView.setOnClickListener { openSubject(subject) }
            }
        }
    }

    /**
     * Passes the same SAID, and the subject's id or 0 when it is missing.
     */
    private fun openSubject(subject: SubjectData) {
        startActivity(
            Intent(requireContext(), SubjectWiseQuizActivity::class.java)
                .putExtra("SAID", saId)
                .putExtra("SUBJECT_ID", subject.subjectid ?: 0)
        )
    }
}
