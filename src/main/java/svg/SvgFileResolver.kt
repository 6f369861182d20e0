package svg

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Typeface
import com.caverock.androidsvg.SVGExternalFileResolver

/**
 * Resolves what an SVG document refers to outside itself: images by file path and fonts by
 * family name.
 */
class SvgFileResolver : SVGExternalFileResolver() {

    override fun resolveImage(filename: String?): Bitmap? =
        filename?.let { BitmapFactory.decodeFile(it) }

    override fun resolveFont(fontFamily: String?, fontWeight: Int, fontStyle: String?): Typeface? {
        val style = when {
            fontWeight >= 600 && fontStyle == "italic" -> Typeface.BOLD_ITALIC
            fontWeight >= 600 -> Typeface.BOLD
            fontStyle == "italic" -> Typeface.ITALIC
            else -> Typeface.NORMAL
        }
        return Typeface.create(fontFamily, style)
    }
}
