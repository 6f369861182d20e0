package com.garsavex.parentapp.payments.model

import com.google.gson.annotations.SerializedName as c_2

/**
 * All three counters are non-null Ints; none is optional.
 */
data class Pages(
    @c_2("total_count") val totalCount: Int,
    @c_2("no_of_pages") val noOfPages: Int,
    @c_2("page_no") val pageNo: Int
)
