/*
 * Starts MainUnityActivity with the payload string as its "ari_config" extra, and does nothing
 * when the payload is empty.
 */
package com.garsavex.parentapp.unity

import android.content.Context
import android.content.Intent
import android.util.Log

object UnityLaunchManager {
    fun launchUnityWithJson(context: Context, unityPayload: String) {
        // The payload carries access tokens, so only its size is logged
        Log.d("Unity launch", "Data length : " + unityPayload.length)
        if(unityPayload.length > 0){
            val intent = Intent(context, MainUnityActivity::class.java)
            intent.putExtra("ari_config", unityPayload)
            // REORDER_TO_FRONT brings an existing instance of the activity in the task forward
            // instead of stacking a new one.
            intent.flags = Intent.FLAG_ACTIVITY_REORDER_TO_FRONT
            context.startActivity(intent)
        }
    }
}
