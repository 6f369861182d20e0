/*
 * Four status display strings. @Keep stops code shrinking from removing or renaming the class.
 */
package com.garsavex.parentapp.home.domain.entity

import androidx.annotation.Keep

@Keep
data class StatusDesignEntity(
    val bgColor: String,
    val statusTxt: String,
    val txtColor: String,
    val btnTxt: String
)
