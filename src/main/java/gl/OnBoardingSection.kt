package gl

/**
 * The welcome card of a tutorial (the "section" of layout/activity_revamp_on_boarding): title,
 * description, an optional welcome line, the Get Started label and a picture, which is the
 * drawable imageRes or, when imageRes is -1, the image at imageUrl.
 */
data class OnBoardingSection(
    val title: String?,
    val description: String?,
    val welcomeMessage: String? = null,
    val buttonText: String?,
    val imageRes: Int,
    val imageUrl: String? = null
)
