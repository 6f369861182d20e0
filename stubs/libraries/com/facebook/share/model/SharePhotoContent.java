// Stand-in for the Facebook SDK (see com.facebook.FacebookSdk): the photos of one share.
package com.facebook.share.model;

import java.util.ArrayList;
import java.util.List;

/**
 * Holds only photos; the SDK's content also carries a link, a hashtag and other share fields.
 */
public final class SharePhotoContent {
    private final List<SharePhoto> photos;

    private SharePhotoContent(List<SharePhoto> photos) {
        this.photos = photos;
    }

    public List<SharePhoto> getPhotos() {
        return photos;
    }

    public static final class Builder {
        private final List<SharePhoto> photos = new ArrayList<>();

        public Builder setPhotos(List<SharePhoto> photos) {
            this.photos.clear();
            this.photos.addAll(photos);
            return this;
        }

        public SharePhotoContent build() {
            return new SharePhotoContent(new ArrayList<>(photos));
        }
    }
}
