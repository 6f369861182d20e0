/*
 * Wraps a BooksResponseEntity as data, which is null unless supplied.
 */
package com.garsavex.parentapp.workbooksolution.domain.entity

import androidx.annotation.Keep

@Keep
data class DownloadBookEntity(val data: BooksResponseEntity? = null)
