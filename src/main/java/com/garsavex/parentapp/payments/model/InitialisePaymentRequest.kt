package com.garsavex.parentapp.payments.model

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName as c_2

data class InitialisePaymentRequest(
    @c_2("studentAdmissionsId") val studentAdmissionId: Int,
    @c_2("schoolId") val schoolId: Int,
    @c_2("gatewayType") var gatewayType: Int,
    @c_2("productCode") val productCode: Int
): Parcelable {

    /**
     * Four Ints are written in constructor order and read back only by position, so reordering
     * either side silently swaps fields.
     */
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

    /**
     * Android looks up a static field named CREATOR.
     */
    companion object CREATOR : Parcelable.Creator<InitialisePaymentRequest> {
        override fun createFromParcel(parcel: Parcel): InitialisePaymentRequest {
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
