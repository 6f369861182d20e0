/*
 * Bundles a fragment identifier string, toolbar visibility and title, and deep-link and FCM origin
 * flags into a Parcelable so the set can pass between Android components. writeToParcel and the
 * nested creator must handle the five fields in the same order, with each boolean stored as an
 * int, 1 or 0.
 */
package com.garsavex.parentapp.smartreading.ui.uimodel

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep

@Keep
data class ContainerConfig(
    val fragmentToLoad: String,
    val isToolbarEnabled : Boolean = false,
    val toolbarTitle : String? = "",
    val isComingFromDeepLink : Boolean = false,
    val isComingFromFCM  : Boolean =false,
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    /**
     * This write order is the parcel format. createFromParcel reads back in the same sequence, so
     * reordering only one side misreads every later field.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(fragmentToLoad)
        dest.writeInt(if (isToolbarEnabled) 1 else 0)
        dest.writeString(toolbarTitle)
        dest.writeInt(if (isComingFromDeepLink) 1 else 0)
        dest.writeInt(if (isComingFromFCM) 1 else 0)

    }


    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ContainerConfig> = ContainerConfigCreator()
    }

    class ContainerConfigCreator : Parcelable.Creator<ContainerConfig> {
        override fun createFromParcel(source: Parcel): ContainerConfig {
            val oFragment = source.readString()
            val oEnableToolbar = source.readInt()!=0
            val oToolbarTitle = source.readString()
            val isComingFromDeepLink = source.readInt()!=0
            val isComingFromFCM = source.readInt()!=0
            // oFragment!! throws if the parcel held a null string. toolbarTitle can come back
            // null, even though its default is an empty string.
            return ContainerConfig(
                oFragment!!,
                oEnableToolbar,
                oToolbarTitle,
                isComingFromDeepLink,
                isComingFromFCM
            )
        }

        override fun newArray(size: Int): Array<ContainerConfig?> {
            return arrayOfNulls(size)
        }
    }
}
