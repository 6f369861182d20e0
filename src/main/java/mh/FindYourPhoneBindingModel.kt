package mh

import androidx.databinding.BaseObservable

/**
 * The names shown in the find-your-phone fields: city, school, class and student.
 */
class FindYourPhoneBindingModel : BaseObservable() {
    private var city = ""
    private var school = ""
    private var className = ""
    private var student = ""

    fun setCityName(name: String) { city = name; notifyChange() }

    fun setSchoolName(name: String) { school = name; notifyChange() }

    fun setClassName(name: String) { className = name; notifyChange() }

    fun setStudentName(name: String) { student = name; notifyChange() }
}
