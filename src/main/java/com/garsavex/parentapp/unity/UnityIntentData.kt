/*
 * Wraps exactly one Session as this holder's only field.
 */
package com.garsavex.parentapp.unity

data class UnityIntentData(
	val session: Session
)
