package jr

import com.garsavex.parentapp.database.Parent_database
import com.garsavex.parentapp.model.Acadyears
import com.garsavex.parentapp.model.Student
import com.google.gson.Gson
import network.ApiClient

/**
 * The app-data sync: pulls the parent's students from the
 * server and stores them by academic year, adding new ones and updating known ones. It blocks, so
 * it runs off the main thread (the sync worker).
 */
object AppDataSync {
    @JvmStatic
    fun syncAppData() {
        val response = ApiClient.create(AppDataApi::class.java).students().execute()
        val students = response.body()?.data
        if (!response.isSuccessful || students == null) {
            AppLogger.logError("app data sync refused: ${response.code()}")
            return
        }
        val gson = Gson()
        students.map { it.asJsonObject }
            .groupBy { it.get("acadyrid")?.asInt ?: 0 }
            .forEach { (acadyrid, rows) ->
                val year = Acadyears()
                year.setId(acadyrid)
                year.setCode(rows.first().get("acadyrcode")?.takeIf { !it.isJsonNull }?.asString)
                year.setStudent(rows.map { gson.fromJson(it, Acadyears.StudentBean::class.java) })
                Parent_database.getInstance().update_Student_Data(year)
            }
        Parent_database.getInstance().add_Student_Data(ArrayList(students.map { gson.fromJson(it, Student::class.java) }))
    }
}
