/*
 * Holds a review prompt with its buttons and style strings, and moves it through a Parcel. The
 * buttons are written as a count followed by each button's own fields through ReviewButton.
 * createFromParcel reads everything back in exactly the order writeToParcel used.
 */
package com.garsavex.parentapp.home.data.model

import android.os.Parcel
import android.os.Parcelable

data class ReviewData(
    val auto_close: Boolean,
    val bodyType: String,
    val review_buttons: List<ReviewButton>,
    val review_button_style: String,
    val review_name: String
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(if (auto_close) 1 else 0)
        parcel.writeString(bodyType)
        parcel.writeInt(review_buttons.size)
        review_buttons.forEach { it.writeToParcel(parcel, flags) }
        parcel.writeString(review_button_style)
        parcel.writeString(review_name)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<ReviewData> {
        override fun createFromParcel(parcel: Parcel): ReviewData {
            // Values are read into locals one by one because the button list sits between the
            // strings in the stream, so the reads must follow writeToParcel's order exactly.
            val autoClose = parcel.readInt() != 0
            val bodyType = parcel.readString()
            val size = parcel.readInt()
            val buttons = ArrayList<ReviewButton>(size)
            // For example, a size of 2 reads two buttons, each taking two strings and an int,
            // before the style string is read.
            for (i in 0 until size) {
                buttons.add(ReviewButton.CREATOR.createFromParcel(parcel))
            }
            val buttonStyle = parcel.readString()
            val reviewName = parcel.readString()
            // Any string that came back null makes !! throw here.
            return ReviewData(autoClose, bodyType!!, buttons, buttonStyle!!, reviewName!!)
        }

        override fun newArray(size: Int): Array<ReviewData?> {
            return arrayOfNulls(size)
        }
    }
}
