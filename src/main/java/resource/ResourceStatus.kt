package resource

/**
 * The state of a server call as the screens see it.
 */
enum class ResourceStatus {
    LOADING,
    SUCCESS,
    ERROR,
    NO_INTERNET,
    UNKNOWN
}
