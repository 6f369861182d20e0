/*
 * Holds one academic-year record for a student, as filled in by Gson from JSON. Each property is
 * read from the key in its @SerializedName, and every property is nullable with a null default, so
 * keys missing from the payload stay null.
 */
package com.garsavex.parentapp.model

import com.google.gson.annotations.SerializedName

/**
 * Because every parameter has a default, Kotlin also generates a no-argument constructor, which
 * Gson can call before it sets the fields. The elga start and end class and division ids are
 * Strings, while the regular class and division ids are Ints.
 */
data class AcademicYears(
    @SerializedName("said") var said: Int? = null,
    @SerializedName("acadid") var acadid: Int? = null,
    @SerializedName("code") var code: String? = null,
    @SerializedName("isInactive") var isInactive: String? = null,
    @SerializedName("studentSchoolBrand") var studentSchoolBrand: Int? = null,
    @SerializedName("admissiondate") var admissiondate: String? =null,
    @SerializedName("regularclassid") var regularclassid: Int? = null,
    @SerializedName("regulardivisionid") var regulardivisionid: Int? = null,
    @SerializedName("elgastartclassid") var elgastartclassid: String? = null,
    @SerializedName("elgastartdivisionid") var elgastartdivisionid: String? = null,
    @SerializedName("status") var status: String? = null ,
    @SerializedName("schoolid") var schoolid: Int? =null,
    @SerializedName("schoolname") var schoolname: String? = null,
    @SerializedName("schoolpincode") var schoolpincode: Int? = null,
    @SerializedName("elgaendclassid") var elgaendclassid: String? = null,
    @SerializedName("elgaenddivisionid") var elgaenddivisionid: String? = null,
    @SerializedName("isLeadAltus") var isLeadAltus: Boolean? = null,
    @SerializedName("regularclassname") var regularclassname: String? = null,
    @SerializedName("regulardivisionname") var regulardivisionname: String? = null,
    @SerializedName("elgastartclassname") var elgastartclassname: String? = null,
    var elgastartdivisionname: String? = null
)
