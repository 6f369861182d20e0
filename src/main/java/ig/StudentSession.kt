package ig

import androidx.lifecycle.MutableLiveData
import com.garsavex.parentapp.database.Parent_database
import com.garsavex.parentapp.model.Student
import utils.SharedPreferenceManager

/**
 * The child the parent is looking at: the one last chosen on the dashboard, else the first of the
 * stored students.
 */
object StudentSession {
    private const val KEY_CURRENT_SAID = "CURRENT_STUDENT_SAID"

    @JvmStatic
    fun getCurrentStudent(): Student? {
        val said = SharedPreferenceManager.getInstance().getInt(KEY_CURRENT_SAID)
        val database = Parent_database.getInstance()
        return (if (said != 0) database.getStudentDataBySaId(said) else null)
            ?: database.getStudentDataWithMaxAcadYear().firstOrNull()
    }

    @JvmStatic
    fun getStudent(): Student? = getCurrentStudent()

    private val quizFinished = MutableLiveData<Boolean>()

    /** Signals (true) that a quiz was finished, so the screens showing progress refresh. */
    @JvmStatic
    fun getInstance(): MutableLiveData<Boolean> = quizFinished

    @JvmStatic
    fun setCurrentStudent(student: Student) {
        SharedPreferenceManager.getInstance().putInt(KEY_CURRENT_SAID, student.said)
    }
}
