package resource

/**
 * A server call's result for the screens: its status, its data and, on error, the message.
 */
data class Resource<out T>(val status: ResourceStatus, val data: T?, val message: String?) {

    companion object ResourceFactory {
        fun <T> loading(data: T?): Resource<T> = Resource(ResourceStatus.LOADING, data, null)

        fun <T> success(data: T?): Resource<T> = Resource(ResourceStatus.SUCCESS, data, null)

        fun <T> error(data: T?, message: String): Resource<T> = Resource(ResourceStatus.ERROR, data, message)

        fun <T> noInternet(): Resource<T> = Resource(ResourceStatus.NO_INTERNET, null, null)

        fun <T> unknown(): Resource<T> = Resource(ResourceStatus.UNKNOWN, null, null)
    }
}
