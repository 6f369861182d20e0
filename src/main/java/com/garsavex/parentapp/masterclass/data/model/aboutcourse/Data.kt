/*
 * Course payload that combines details, state, about sections and access cookies; every field
 * defaults to null.
 */
package com.garsavex.parentapp.masterclass.data.model.aboutcourse

import androidx.annotation.Keep

@Keep
data class Data(
    val details: Details??=null,
    val id: String??=null,
    val state: State??=null,
    val title: String??=null,
    val about:List<AboutResponse>?=null,
    val cookies: Cookies??=null,
)
