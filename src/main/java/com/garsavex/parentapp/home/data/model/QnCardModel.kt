package com.garsavex.parentapp.home.data.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.JsonAdapter

/**
 * One card of a QuizNext section. Its action_items arrive as a JSON array and are kept as that
 * array's text (RawJsonAdapter), which the QuizNext screen parses into ActionItems.
 */
data class QnCardModel(
    @JsonAdapter(RawJsonAdapter::class)
    val action_items: String?
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(action_items)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<QnCardModel> {
        override fun createFromParcel(parcel: Parcel): QnCardModel = QnCardModel(parcel.readString())

        override fun newArray(size: Int): Array<QnCardModel?> = arrayOfNulls(size)
    }
}
