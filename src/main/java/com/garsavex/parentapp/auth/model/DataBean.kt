/*
 * Holds the reply payload, including a student list, and flattens it into a Parcel by nesting each
 * StudentDataBean's own parcel form. writeToParcel and createFromParcel share one order: string,
 * list, string.
 */
package com.garsavex.parentapp.auth.model

import android.os.Parcel
import android.os.Parcelable
import android.os.Parcelable.Creator

data class DataBean(
    val isAllInActive: String? = null,
    val studentData: List<StudentDataBean>? = null,
    val youtubeKey: String? = null
) : Parcelable {

    /**
     * Returns 0 because nothing written here is a file descriptor.
     */
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(isAllInActive)
        // A null list writes only 0. Otherwise it writes 1, then the count, then each item, so two
        // students give 1, 2 and then two records.
        if (studentData == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(studentData.size)
            for (item in studentData) {
                item.writeToParcel(dest, flags)
            }
        }
        dest.writeString(youtubeKey)
    }

    companion object {

        @JvmField
        val CREATOR: Creator<DataBean> = object : Creator<DataBean> {

            override fun createFromParcel(source: Parcel): DataBean {
                return DataBean(
                    isAllInActive = source.readString(),
                    studentData = if (source.readInt() == 0) {
                        null
                    } else {
                        // The count read here sizes the ArrayList and bounds the loop. A list
                        // written empty reads back as an empty list, not as null.
                        source.readInt().let { size ->
                            ArrayList<StudentDataBean>(size).apply {
                                repeat(size) {
                                    add(StudentDataBean.CREATOR.createFromParcel(source))
                                }
                            }
                        }
                    },
                    youtubeKey = source.readString()
                )
            }

            override fun newArray(size: Int): Array<DataBean?> {
                return arrayOfNulls(size)
            }
        }
    }
}
