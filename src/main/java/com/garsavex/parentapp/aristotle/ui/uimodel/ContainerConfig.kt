/*
 * Parcelable launch settings naming the fragment to create and whether the container's toolbar
 * shows, with which title, plus entry-source flags.
 */
package com.garsavex.parentapp.aristotle.ui.uimodel

import android.os.Parcelable
import androidx.annotation.Keep
import kotlinx.parcelize.Parcelize

@Keep
@Parcelize
data class ContainerConfig(
    val fragmentToLoad: String,
    val isToolbarEnabled: Boolean = false,
    val toolbarTitle: String? = "",
    val isComingFromDeepLink: Boolean = false,
    val isComingFromFCM: Boolean = false
) : Parcelable
