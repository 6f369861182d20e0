/*
 * Pairs an optional event name with an optional payload, made parcelable through @Parcelize.
 */
package com.garsavex.parentapp.dashboard.data.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class EventData(
	val name: String?,
	val payload: Payload?
)  : Parcelable
