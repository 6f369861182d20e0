/*
 * Student record mapped from JSON by Gson. Each property is bound to its JSON key through
 * @SerializedName, so renaming a Kotlin property leaves the wire format unchanged.
 */
package com.garsavex.parentapp.model

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class StudentResponse(
        @SerializedName("id") var id: Int? = null,
        @SerializedName("studentcode")var studentcode: String? = null,
        @SerializedName("firstname")var firstname: String? = null,
        @SerializedName("middlename")var middlename: String? = null,
        @SerializedName("lastname")var lastname: String? = null,
        @SerializedName("dateofbirth")var dateofbirth: String? = null,
        @SerializedName("gender")var gender: String? = null,
        @SerializedName("pincodeid")var pincodeid: Int? = null,
        @SerializedName("fathersname")var fathersname: String? = null,
        @SerializedName("fathersphone")var fathersphone: Long? = null,
        @SerializedName("fathersemail")var fathersemail: String? = null,
        @SerializedName("mothersphone")var mothersphone: String? = null,
        @SerializedName("guardiansphone")var guardiansphone: String? = null,
        @SerializedName("studentlevelstatus")var studentlevelstatus: String? = null,
        @SerializedName("studentSchoolBrand")var studentSchoolBrand: Int? = 0,
        @SerializedName("acadyears")var acadyears: ArrayList<AcademicYears> = ArrayList()
)
