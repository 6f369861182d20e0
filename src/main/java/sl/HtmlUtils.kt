package sl

/**
 * Wraps an HTML fragment (a quiz question) into a page with the given head (style sheets).
 */
object HtmlUtils {
    @JvmStatic
    fun buildHtml(body: String, head: String): String =
        "<html><head><meta name=\"viewport\" content=\"width=device-width, initial-scale=1\">$head</head><body>$body</body></html>"
}
