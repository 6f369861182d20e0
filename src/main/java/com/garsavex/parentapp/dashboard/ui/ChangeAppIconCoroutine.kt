/*
 * Reads the stored launch target from preferences and switches the app icon to the matching
 * component, using a coroutine on the main dispatcher.
 */
package com.garsavex.parentapp.dashboard.ui

import appicon.RelaunchTargets
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import utils.SharedPreferenceManager

fun changeAppIconCoroutine(that:DashboardActivity){

    CoroutineScope(Dispatchers.Main).launch {
        val sharedPreferenceManager: SharedPreferenceManager = SharedPreferenceManager.getInstance()
        val targetClassName: String? = sharedPreferenceManager.getLaunchTarget()
        // A null target is passed on unchanged, and resolveIconComponent decides how to treat it.
        RelaunchTargets.setAppIcon(that.applicationContext, RelaunchTargets.resolveIconComponent(targetClassName))

    }

}
