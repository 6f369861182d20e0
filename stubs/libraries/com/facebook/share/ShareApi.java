// Stand-in for the Facebook SDK (see com.facebook.FacebookSdk): posting directly needs a logged-in
// user with the publish permission, which never exists here, so it reports the error.
package com.facebook.share;

import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.share.model.SharePhotoContent;

public final class ShareApi {
    private ShareApi() {
    }

    public static void share(SharePhotoContent content, FacebookCallback<Sharer.Result> callback) {
        callback.onError(new FacebookException("no Facebook user is logged in"));
    }
}
