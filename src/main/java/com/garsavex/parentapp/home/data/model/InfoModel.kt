/*
 * Holds a title and body text pair, where either may be null.
 */
package com.garsavex.parentapp.home.data.model

data class InfoModel(

    val text : String?,
    val title: String?,
)
