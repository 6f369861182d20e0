package com.garsavex.parentapp.home.utils

import android.os.Parcelable

/**
 * Layout view models: the sections of the learn page. A section names its layout either by its
 * LayoutViewType tag (type) or by the tag the server sent (layoutTag); each answers for the other.
 */
interface LayoutViewMarker : Parcelable {
    val layoutTag: String get() = type()

    fun type(): String = layoutTag
}
