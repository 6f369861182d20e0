/*
 * Holds a nullable title, subtitle and sharing text. @Keep stops code shrinking from removing or
 * renaming it.
 */
package com.garsavex.parentapp.home.data.model

import androidx.annotation.Keep

@Keep
 data class Events(
     val title: String?,
     val subTitle: String?,
     val sharingText: String?
 )
