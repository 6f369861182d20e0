package extensions

import android.text.Html
import android.text.Spanned

/** HTML text, as the strings and the server hold it, for a TextView. */
fun toHtml(text: String): Spanned = Html.fromHtml(text, Html.FROM_HTML_MODE_LEGACY)
