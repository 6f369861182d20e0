package iu

/**
 * What a launch reports: the first install, or an update to a newer version.
 */
enum class InstallEvent {
    INSTALL,
    UPDATE;

    companion object {
        /** The version code whose install or update was last reported. */
        const val TRACKED_VERSION_CODE = "TRACKED_VERSION_CODE"
    }
}
