/*
 * Solution payload: optional details, a no-data marker and a list of solution PDFs.
 */
package com.garsavex.parentapp.workbooksolution.data.model

import androidx.annotation.Keep

@Keep
data class BooksResponse(
    val details: Details?,
    val noData: NoData?,
    val pdfData: List<SolutionList>?
)
