/*
 * Immutable value holder for a launch session; progress may be null, and every other field is
 * required.
 */
package com.garsavex.parentapp.unity

data class Session(
	val defaultExperience: String,
	val jumpOffPoints: String,
	val launchSteps: List<LaunchStep>,
	val meta: Meta,
	val orientation: Int,
	val progress: Progress?,
	val resource: List<Resource>,
	val resourceId: String,
	val sceneName: String,
	val source: String
)
