package locale

/**
 * The app's languages: the code the server and settings use, and the name shown for it.
 */
enum class Language(val code: String, val language: String) {
    ENGLISH("en", "English"),
    HINDI("hi", "हिन्दी"),
    MARATHI("mr", "मराठी"),
    GUJARATI("gu", "ગુજરાતી"),
    TELUGU("te", "తెలుగు"),
    TAMIL("ta", "தமிழ்"),
    KANNADA("kn", "ಕನ್ನಡ")
}
