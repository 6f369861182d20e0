/*
 * Parcelable set of optional click, view and close entries.
 */
package com.garsavex.parentapp.dashboard.data.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class ActionItems(
    val click: Click?,
    val view: View?,
    val close: Close?
) : Parcelable
