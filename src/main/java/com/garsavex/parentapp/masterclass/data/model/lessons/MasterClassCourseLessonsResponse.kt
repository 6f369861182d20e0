/*
 * Wraps nullable Data and a message with a non-null success flag defaulting to false.
 */
package com.garsavex.parentapp.masterclass.data.model.lessons

import androidx.annotation.Keep

@Keep
data class MasterClassCourseLessonsResponse (

  val data    : Data?   = null,
  val msg     : String? = null,
  val success : Boolean   = false

)
