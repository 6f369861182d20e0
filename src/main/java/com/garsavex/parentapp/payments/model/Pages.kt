/*
 * Paging info from a list reply, which Gson reads from snake_case keys.
 */
package com.garsavex.parentapp.payments.model

import com.google.gson.annotations.SerializedName

data class Pages(
    @SerializedName("total_count") val totalCount: Int,
    @SerializedName("no_of_pages") val noOfPages: Int,
    @SerializedName("page_no") val pageNo: Int
)
