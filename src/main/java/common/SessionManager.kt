package common

/**
 * The progress the viewers report for the resource open on screen (1 = opened to the end). One
 * per app; the image viewer reaches it as VideoProgress.Holder.get().
 */
class SessionManager private constructor() {

    @Volatile
    var progress: Long = 0L
        private set

    fun update(progress: Long) {
        this.progress = progress
    }

    fun saveProgress(progress: Long) = update(progress)

    companion object Holder {
        private val instance = SessionManager()

        @JvmStatic
        fun getInstance(): SessionManager = instance

        @JvmStatic
        fun get(): SessionManager = instance
    }
}
