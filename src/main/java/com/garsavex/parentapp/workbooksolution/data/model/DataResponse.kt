/*
 * Subject and shell listing, with optional no-content and locked-message parts; all nullable.
 */
package com.garsavex.parentapp.workbooksolution.data.model

import androidx.annotation.Keep

@Keep
data class DataResponse(
    val subjectAndShellList: List<Subjects>?,
    val noContent: NoContent?,
    val message: LockedMessage?
)
