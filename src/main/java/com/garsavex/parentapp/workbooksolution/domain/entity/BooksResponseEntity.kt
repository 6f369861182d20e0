/*
 * Holds a book's details, an optional no-data payload and its solution files, all defaulting to
 * empty.
 */
package com.garsavex.parentapp.workbooksolution.domain.entity

import androidx.annotation.Keep

@Keep
data class BooksResponseEntity(
    val details: DetailsEntity? = null,
    val noData: NoDataEntity? = null,
    val pdfData: List<SolutionListEntity>  = emptyList(),
)
