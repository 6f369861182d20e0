// Stand-in for the Unity player activity (the exported Unity library is native code that can't
// run here): it shows the JSON payload it was started with, from the "ari_config" extra.
package com.garsavex.parentapp.unity

import android.app.Activity
import android.os.Bundle
import android.widget.TextView

/** Hosts the Unity experience; here it only shows its payload. */
class MainUnityActivity : Activity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(TextView(this).apply {
            id = android.R.id.text1
            text = intent.getStringExtra("ari_config").orEmpty()
        })
    }
}
