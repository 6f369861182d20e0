package textutil

import extensions.toHtml

/** Formats a toolbar title: the title is HTML text, as the server sends it. */
object TextFormatter {
    fun format(text: String): CharSequence = toHtml(text)
}
