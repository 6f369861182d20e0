/*
 * Wraps a list of live classes, which defaults to a new, empty, mutable list.
 */
package com.garsavex.parentapp.home.data.model

import java.util.ArrayList

data class HomeModel (
    val homeLiveClass: ArrayList<HomeLiveClass> = ArrayList()
)
