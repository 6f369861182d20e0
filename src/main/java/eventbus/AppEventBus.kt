package eventbus

/**
 * The screens that listen for app-wide events. Registering twice keeps one entry.
 */
class AppEventBus private constructor() {
    private val subscribers = LinkedHashSet<Any>()

    @Synchronized
    fun register(subscriber: Any) {
        subscribers.add(subscriber)
    }

    @Synchronized
    fun unregister(subscriber: Any) {
        subscribers.remove(subscriber)
    }

    companion object {
        private val instance = AppEventBus()

        @JvmStatic
        fun getInstance(): AppEventBus = instance
    }
}
