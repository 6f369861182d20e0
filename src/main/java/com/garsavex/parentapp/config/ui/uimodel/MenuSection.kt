/*
 * Menu section pairing JSON tiles with the lists key, which is exposed as menuItemsList.
 */
package com.garsavex.parentapp.config.ui.uimodel

import com.google.gson.annotations.SerializedName

data class MenuSection(
    @SerializedName("tiles")
    var tiles: List<TilesContent>,

    @SerializedName("lists")
    var menuItemsList: List<MenuListsItem>
)
