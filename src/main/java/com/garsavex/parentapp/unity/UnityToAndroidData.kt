/*
 * Pairs a category string with a Data value in one immutable holder.
 */
package com.garsavex.parentapp.unity

data class UnityToAndroidData(
	val category: String,
	val data: Data
)
