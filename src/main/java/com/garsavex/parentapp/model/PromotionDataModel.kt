/*
 * Holds a student id string paired with a numeric academic year id.
 */
package com.garsavex.parentapp.model

data class PromotionDataModel(val studentId: String, val acadYearId: Int)
