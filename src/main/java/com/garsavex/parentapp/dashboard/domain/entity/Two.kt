/*
 * Same shape as One: a nullable WidgetsItem list that @Keep preserves.
 */
package com.garsavex.parentapp.dashboard.domain.entity

import androidx.annotation.Keep

@Keep
data class Two(

	val widgets: List<WidgetsItem>?
)
