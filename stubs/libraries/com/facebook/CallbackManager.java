// Stand-in for the Facebook SDK (see FacebookSdk): routes activity results to the share callbacks.
package com.facebook;

public interface CallbackManager {
    final class Factory {
        private Factory() {
        }

        public static CallbackManager create() {
            return new CallbackManager() {
            };
        }
    }
}
