/*
 * Bundles a parent's name and mobile number with a mutable list of ChildModel entries.
 */
package com.garsavex.parentapp.childdetails.models

import java.util.ArrayList

data class ChildDetailsRequestBody(
    val parentName: String,
    val mobile: String,
    val students: ArrayList<ChildModel>
)
