/*
 * Bundles a type string, a MetaDataEntity, a CtaActionEntity and optional GoalsCommonData, and
 * serializes them into a Parcel in that order. Nested objects are written inline through their own
 * writeToParcel and read back through their CREATOR. Each nested read must therefore consume
 * exactly what its write produced.
 */
package com.garsavex.parentapp.home.domain.entity

import android.os.Parcel
import android.os.Parcelable

import com.garsavex.parentapp.goals.model.GoalsCommonData

data class LiveClassBannerEntity(
    val type: String,
    val metaData: MetaDataEntity,
    val ctaAction: CtaActionEntity,
    var goalsCommonData: GoalsCommonData?
) : Parcelable {
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(type)
        metaData.writeToParcel(parcel, flags)
        ctaAction.writeToParcel(parcel, flags)
        // A 0 or 1 flag precedes the optional data so the reader knows whether to call its
        // creator. The !! is needed because a var property cannot be smart-cast after the null
        // check.
        if (goalsCommonData == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            goalsCommonData!!.writeToParcel(parcel, flags)
        }

    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<LiveClassBannerEntity> {
        override fun createFromParcel(parcel: Parcel): LiveClassBannerEntity {
            val type: String? = parcel.readString()
            val metaData: MetaDataEntity = MetaDataEntity.CREATOR.createFromParcel(parcel)
            val ctaAction: CtaActionEntity = CtaActionEntity.CREATOR.createFromParcel(parcel)
            // Any nonzero flag is read as present.
            val goalsCommonData: GoalsCommonData? = if (parcel.readInt() == 0) {
                null
            } else {
                GoalsCommonData.CREATOR.createFromParcel(parcel)
            }
            return LiveClassBannerEntity(type!!, metaData, ctaAction, goalsCommonData)
        }

        override fun newArray(size: Int): Array<LiveClassBannerEntity?> {
            return arrayOfNulls(size)
        }
    }

}
