/*
 * Request body with one field, subType, which defaults to "valueCalculator" when not given.
 */
package com.garsavex.parentapp.parentonboarding.data.model

import androidx.annotation.Keep

@Keep
data class VCRequestModel(val subType: String = "valueCalculator")
