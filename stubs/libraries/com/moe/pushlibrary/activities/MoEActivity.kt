// Stand-in for the MoEngage engagement SDK's own activity (see com/moengage/core/MoEngage.kt):
// the app only names it among the activities that show no in-app messages.
package com.moe.pushlibrary.activities

import android.app.Activity

class MoEActivity : Activity()
