package com.garsavex.parentapp.utills

/**
 * MIME types of the content the app's web views show.
 */
enum class ContentType(val type: String) {
    HTML("text/html")
}
