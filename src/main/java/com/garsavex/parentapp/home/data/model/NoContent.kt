/*
 * Holds a required text and image URL. @Keep stops code shrinking from removing or renaming it.
 */
package com.garsavex.parentapp.home.data.model

import androidx.annotation.Keep

@Keep
data class NoContent(val text: String, val imageUrl: String)
