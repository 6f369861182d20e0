package utils

import android.text.Spanned
import extensions.toHtml

/**
 * HTML text for a TextView (the welcome line of the add-students screen).
 */
object HtmlFormatter {
    @JvmStatic
    fun fromHtml(html: String): Spanned = toHtml(html)
}
