/*
 * Carries a single completion flag; Keep protects it from code shrinking.
 */
package com.garsavex.parentapp.smartpractice.ui.uimodel

import androidx.annotation.Keep

@Keep
data class AskDoubtUrlModel(val isCompleted: Boolean)
