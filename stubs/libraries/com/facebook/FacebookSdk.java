// Stand-in for the Facebook SDK (a remote service that can't be reached from here, and no
// Facebook app or login exists on this device): sharing finds no Facebook app and no logged-in
// user, so the app falls back to opening facebook.com. Only the members the app calls.
package com.facebook;

import android.content.Context;

public final class FacebookSdk {
    private FacebookSdk() {
    }

    public static void sdkInitialize(Context context) {
    }
}
