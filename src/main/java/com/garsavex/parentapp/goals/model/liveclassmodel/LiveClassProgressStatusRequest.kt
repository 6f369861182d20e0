/*
 * Holds a single Long watchedTill value in a one-field data class.
 */
package com.garsavex.parentapp.goals.model.liveclassmodel

data class LiveClassProgressStatusRequest(val watchedTill: Long)
