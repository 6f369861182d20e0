/*
 * Holds a configuration payload made of nullable fields and copies it across an Android Parcel by
 * hand. writeToParcel emits the fields in a fixed order, and CREATOR.createFromParcel reads them
 * back in exactly that order, so the two must be changed together. Nullable Booleans and the tab
 * list each carry a leading presence int, while Strings rely on Parcel's own null handling. Each
 * GenieTab is written through its own writeToParcel and read back through the creator that
 * parcelableCreator finds for it.
 */
package com.garsavex.parentapp.dashboard.data.model

import kotlinx.parcelize.parcelableCreator
import android.os.Parcel
import android.os.Parcelable

data class ConfigModel (
    val show_genie_tab: Boolean?,
    val genie_color: String?,
    val genie_tabs: List<GenieTab>?,
    val header_image: String?,
    val sel_tab_indicator_color: String?,
    val ug_status: Boolean?,
    val type: String?,
    val web_url: String?
): Parcelable {
    companion object CREATOR : Parcelable.Creator<ConfigModel> {
        override fun createFromParcel(parcel: Parcel): ConfigModel {
            // A null is a single int 0, and a value is a 1 followed by 1 or 0. So true takes two
            // ints (1, 1) and false takes (1, 0).
            val show_genie_tab = if (parcel.readInt() == 0) null else (parcel.readInt() != 0)
            val genie_color = parcel.readString()
            // A zero marker means there is no list. Otherwise the size comes next, then that many
            // tabs, matching the order in writeToParcel.
            val genie_tabs = if (parcel.readInt() == 0) null else {
                val genie_tabsSize = parcel.readInt()
                ArrayList<GenieTab>(genie_tabsSize).apply {
                    repeat(genie_tabsSize) {
                        add(parcelableCreator<GenieTab>().createFromParcel(parcel))
                    }
                }
            }
            val header_image = parcel.readString()
            val sel_tab_indicator_color = parcel.readString()
            val ug_status = if (parcel.readInt() == 0) null else (parcel.readInt() != 0)
            val type = parcel.readString()
            val web_url = parcel.readString()
            return ConfigModel(show_genie_tab, genie_color, genie_tabs, header_image, sel_tab_indicator_color, ug_status, type, web_url)
        }

        override fun newArray(size: Int): Array<ConfigModel?> {
            return arrayOfNulls(size)
        }
    }


    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if(show_genie_tab == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(if (show_genie_tab) 1 else 0)
        }
        parcel.writeString(genie_color)
        if(genie_tabs == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(genie_tabs.size)
            genie_tabs.forEach { it.writeToParcel(parcel, flags) }
        }
        parcel.writeString(header_image)
        parcel.writeString(sel_tab_indicator_color)
        if(ug_status== null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(if (ug_status) 1 else 0)
        }
        parcel.writeString(type)
        parcel.writeString(web_url)
    }
}
