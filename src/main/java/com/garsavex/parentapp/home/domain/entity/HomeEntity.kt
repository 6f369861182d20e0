/*
 * Holds only an integer id, with no behaviour and no parcel support.
 */
package com.garsavex.parentapp.home.domain.entity

data class HomeEntity(
    val id: Int
)
