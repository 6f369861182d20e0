/*
 * Holds a message, a title and a payment-status flag, and writes them to and rebuilds them from an
 * Android Parcel field by field.
 */
package com.garsavex.parentapp.payments.model

import android.os.Parcel
import android.os.Parcelable

data class Datam (val msg: String,
                  val title: String,
                  val paymentStatus: Boolean) : Parcelable {

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.apply {
            writeString(msg)
            writeString(title)
            // The flag is stored as 1 or 0, and the creator reads any non-zero int as true.
            writeInt(if(paymentStatus) 1 else 0)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<Datam> {
        override fun createFromParcel(parcel: Parcel): Datam {
            // Reads the fields in the same order writeToParcel writes them, and reading a null
            // string throws.
            return Datam(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readInt() != 0
            )
        }

        override fun newArray(size: Int): Array<Datam?> {
            return arrayOfNulls(size)
        }
    }
}
