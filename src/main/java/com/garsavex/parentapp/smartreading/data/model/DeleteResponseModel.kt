/*
 * Pairs a required success flag with a message that may be null.
 */
package com.garsavex.parentapp.smartreading.data.model

import androidx.annotation.Keep

@Keep
data class DeleteResponseModel(val success :Boolean, val msg :String?) {
}
