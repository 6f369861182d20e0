/*
 * Holds one tab's tag, title, background colour and active and inactive text colours, all as
 * nullable strings.
 */
package com.garsavex.parentapp.dashboard.data.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class GenieTab(
	val active_text_color: String?,
	val bg_color: String?,
	val inactive_text_color: String?,
	val tag: String?,
	val title: String?
): Parcelable
