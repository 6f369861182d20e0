/*
 * Parcelable bundle of optional fields; Gson maps the JSON key opt_in onto otpIn, and any field
 * may be null.
 */
package com.garsavex.parentapp.dashboard.data.model

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
class BundleData(
    val achievementId: String?,
    val allAchievements: Boolean?,
    @SerializedName("opt_in")
    val otpIn: Boolean?,
    val action: String?
) : Parcelable
