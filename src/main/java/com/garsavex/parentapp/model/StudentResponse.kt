package com.garsavex.parentapp.model

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName as c_2

/**
 * Keep stops the shrinker from removing or renaming these members.
 */
@Keep
data class StudentResponse(
        @c_2("id") var id: Int? = null,
        @c_2("studentcode")var studentcode: String? = null,
        @c_2("firstname")var firstname: String? = null,
        @c_2("middlename")var middlename: String? = null,
        @c_2("lastname")var lastname: String? = null,
        @c_2("dateofbirth")var dateofbirth: String? = null,
        @c_2("gender")var gender: String? = null,
        @c_2("pincodeid")var pincodeid: Int? = null,
        @c_2("fathersname")var fathersname: String? = null,
        @c_2("fathersphone")var fathersphone: Long? = null,
        @c_2("fathersemail")var fathersemail: String? = null,
        @c_2("mothersphone")var mothersphone: String? = null,
        @c_2("guardiansphone")var guardiansphone: String? = null,
        @c_2("studentlevelstatus")var studentlevelstatus: String? = null,
        @c_2("studentSchoolBrand")var studentSchoolBrand: Int? = 0,
        @c_2("acadyears")var acadyears: ArrayList<AcademicYears> = ArrayList()
)
