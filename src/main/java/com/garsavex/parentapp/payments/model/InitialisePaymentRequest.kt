/*
 * Request body for starting a payment: four integer ids that Gson maps to JSON keys and that are
 * written to a Parcel in declaration order.
 */
package com.garsavex.parentapp.payments.model

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class InitialisePaymentRequest(
    @SerializedName("studentAdmissionsId") val studentAdmissionId: Int,
    @SerializedName("schoolId") val schoolId: Int,
    @SerializedName("gatewayType") var gatewayType: Int,
    @SerializedName("productCode") val productCode: Int
): Parcelable {

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.apply {
            writeInt(studentAdmissionId)
            writeInt(schoolId)
            writeInt(gatewayType)
            writeInt(productCode)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<InitialisePaymentRequest> {
        override fun createFromParcel(parcel: Parcel): InitialisePaymentRequest {
            // The arguments are read by position, so they must stay in the order writeToParcel
            // writes them.
            return InitialisePaymentRequest(
                parcel.readInt(),
                parcel.readInt(),
                parcel.readInt(),
                parcel.readInt()
            )
        }

        override fun newArray(size: Int): Array<InitialisePaymentRequest?> {
            return arrayOfNulls(size)
        }
    }
}
