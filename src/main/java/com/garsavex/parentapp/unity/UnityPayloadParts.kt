package com.garsavex.parentapp.unity

/*
 * Parts of the Unity session payload that Session and UnityToAndroidData name. The app only
 * passes the payload on as JSON and reads none of their fields, so they have none.
 */

/** One step of the experience's launch sequence. */
class LaunchStep

/** The session's descriptive data. */
class Meta

/** The learner's progress in the experience. */
class Progress

/** A resource (asset) the experience loads. */
class Resource

/** What Unity sends back to the app with a category. */
class Data
