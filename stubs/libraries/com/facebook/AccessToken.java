// Stand-in for the Facebook SDK (see FacebookSdk): no Facebook user is logged in here.
package com.facebook;

import java.util.Collections;
import java.util.Set;

public final class AccessToken {
    private AccessToken() {
    }

    public static AccessToken getCurrentAccessToken() {
        return null;
    }

    public static boolean isCurrentAccessTokenActive() {
        return false;
    }

    public Set<String> getPermissions() {
        return Collections.emptySet();
    }
}
