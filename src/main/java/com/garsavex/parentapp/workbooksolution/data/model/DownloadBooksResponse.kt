/*
 * Download wrapper: success flag, optional message and an optional BooksResponse payload.
 */
package com.garsavex.parentapp.workbooksolution.data.model

import androidx.annotation.Keep

@Keep
data class DownloadBooksResponse(
    val success: Boolean,
    val msg: String?,
    val data: BooksResponse?
)
