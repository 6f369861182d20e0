/*
 * Binding adapters that data-binding layouts call through XML attributes, plus two HTML helpers
 * they use. Each adapter turns a bound value (hex color strings, URLs, HTML, durations, language
 * codes) into view changes such as backgrounds, text, images or layout params. Most adapters do
 * nothing when the value is null or empty, which leaves whatever an earlier binding set on the
 * view. Color strings go through Color.parseColor, which throws IllegalArgumentException on a
 * malformed value. The object holds no state, so the adapters can run in any order.
 */
package com.garsavex.parentapp.base.ui.binding

import android.graphics.BlendMode
import android.graphics.BlendModeColorFilter
import android.graphics.Color
import android.graphics.PorterDuff
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.graphics.drawable.LayerDrawable
import android.os.Build
import android.text.Html
import android.text.Spanned
import android.text.TextUtils
import android.view.View
import android.webkit.WebView
import android.widget.ImageView
import android.widget.TextView

import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.databinding.BindingAdapter
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide

import java.util.concurrent.TimeUnit

import locale.Language
import jr.AppLogger as ExceptionLogger
import com.garsavex.parentapp.R

object DataBindingUtils {
    // Inserts the given markup right after the opening head tag of the page.
    @JvmStatic
    fun insertHeadContent(htmlString: String?, subHtmlSetting: String?): String {
        // A null or blank page comes back as an empty string or unchanged, with nothing inserted.
        // Otherwise the page is split at headEnd, e.g. "<html><head></head>" with "<x>" splits at
        // 12 and gives "<html><head><x></head>". With no head tag the split index is 0, so the
        // markup is put in front of the whole page.
        return if (htmlString.isNullOrBlank())
            htmlString.orEmpty()
        else
            htmlString.substring(
                0, headEnd(htmlString)
            ) + (subHtmlSetting ?: "") + htmlString.substring(headEnd(htmlString))
    }

    // Index just past the opening head tag, or 0 when the markup has no head tag.
    private fun headEnd(html: String): Int =
        html.indexOf("<head>").let { if (it < 0) 0 else it + "<head>".length }

    @JvmStatic
    @BindingAdapter(
        value = ["correctionState", "correctionPending", "corrected"],
        requireAll = true
    )
    /**
     * A null state always falls to the else branch, because correctionPending is non-null. If
     * correctionPending and correctedState are equal, the pending branch wins since it is checked
     * first.
     */
    fun setCorrectionState(textView: TextView, correctionState: String?, correctionPending: String, correctedState: String) {
        when(correctionState) {
            correctionPending -> {
                with(textView) {
                    visibility = View.VISIBLE
                    background = ContextCompat.getDrawable(context, R.drawable.bg_red_fill_rectquad_25dp)
                    setTextColor(ContextCompat.getColor(context, R.color.redColorPrimary))
                    // The left drawable is cleared here so that a check icon set by an earlier
                    // corrected binding does not stay on a rebound view.
                    setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0)
                }
            }
            correctedState -> {
                with(textView) {
                    visibility = View.VISIBLE
                    background = ContextCompat.getDrawable(context, R.drawable.bg_green_fill_rectquad_25dp)
                    setTextColor(ContextCompat.getColor(context, R.color.greenColorPrimary))
                    setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_check_green_24dp, 0, 0, 0)
                }
            }
            else -> {
                textView.visibility = View.GONE
            }
        }
    }

    // Parses trimmed HTML and drops a trailing line break left by the parser.
    private fun fromHtmlTrimmed(html: String): CharSequence {
        if (TextUtils.isEmpty(html)) return html
        val spanned: Spanned = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            // Characters up to and including space are trimmed before parsing, so leading and
            // trailing whitespace and control characters do not become blank lines.
            Html.fromHtml(html.trim { it <= ' ' }, Html.FROM_HTML_MODE_COMPACT)
        } else {
            @Suppress("DEPRECATION")
            Html.fromHtml(html.trim { it <= ' ' })
        }
        var sequence: CharSequence = spanned
        if (TextUtils.isEmpty(sequence)) return sequence
        val lastIndexOf = TextUtils.lastIndexOf(sequence, '\n')
        // When the parsed text's last newline is also its final character, that one newline is
        // dropped, e.g. "Hi\n" becomes "Hi". Only a single trailing newline is removed.
        if (-1 != lastIndexOf) {
            if (TextUtils.isEmpty(spanned.subSequence(lastIndexOf, spanned.length)))
                sequence = spanned.subSequence(0, lastIndexOf)
            else if (lastIndexOf == spanned.length - 1)
                sequence = spanned.subSequence(0, spanned.length - 1)
        }
        return sequence
    }

    @BindingAdapter("htmlText")
    @JvmStatic
    fun setHtmlText(textView: TextView, htmlString: String?) {
        // A null or empty value leaves the current text in place instead of clearing it.
        htmlString.takeIf { it.isNullOrEmpty().not() }?.let {
            textView.text = fromHtmlTrimmed(it)
        }
    }

    @JvmStatic
    @BindingAdapter("layout_constraintHorizontal_bias")
    fun setHorizontalBias(view: View, makeSmall: Boolean) {
        // The cast throws ClassCastException unless the view's parent is a ConstraintLayout.
        val layoutParams =
            (view.layoutParams as ConstraintLayout.LayoutParams)
        layoutParams.horizontalBias = if (makeSmall) (
                .3f) else (.9f)
        // The params are assigned back so the view requests a new layout with the changed bias:
        // true gives 0.3, false gives 0.9.
        view.layoutParams = layoutParams
    }

    @JvmStatic
    @BindingAdapter("bind:tintColor")
    fun setBackgroundTint(view: View, tintColor: String?) {
        if (!tintColor.isNullOrEmpty()) {
            // SRC_ATOP keeps the background's own shape and alpha and paints the parsed color over
            // it. The view must already have a background, or the access below fails.
            val parsedHexColor: Int = Color.parseColor(tintColor)
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                val blendMode = BlendModeColorFilter(parsedHexColor, BlendMode.SRC_ATOP)
                view.background.colorFilter = blendMode
            } else {
                @Suppress("DEPRECATION")
                view.background.setColorFilter(parsedHexColor, PorterDuff.Mode.SRC_ATOP)
            }
        }
    }

    @BindingAdapter("gradientColorStart", "gradientColorEnd")
    @JvmStatic
    @Suppress("BooleanMethodIsAlwaysInverted")
    fun setGradientBackground(view: View, startColor: String?, endColor: String?) {
        // mutate() gives this view its own drawable state, so recoloring does not change other
        // views that load the same resource. If the resource is not a GradientDrawable, the safe
        // cast yields null and the view's background is set to null.
        val roundRectDrawable = ContextCompat.getDrawable(view.context, R.drawable.bg_white_fill_rect)?.mutate()

        when {
            // Three cases: no start color gives plain white; a start color with no end color gives
            // a solid start color with 30 px corners; both colors give the layered gradient below.
            startColor.isNullOrEmpty() -> {
                with(roundRectDrawable as? GradientDrawable) {
                    this?.setColor(ContextCompat.getColor(view.context, R.color.white))

                    view.background = this
                }
            }
            endColor.isNullOrEmpty() -> {
                with(roundRectDrawable as? GradientDrawable) {
                    this?.setColor(Color.parseColor(startColor))

                    this?.cornerRadius = 30f
                    view.background = this
                }
            }
            else -> {
                val dynamicGradientDrawable =
                    ContextCompat.getDrawable(view.context, R.drawable.bg_gradient_with_white_round_rectangle)?.mutate() as? LayerDrawable

                // The white rounded layer is recolored to the start color, and the inner layer is
                // replaced by a new top-to-bottom gradient from start to end. Both use 30 px
                // corners.
                var whiteRoundRect: GradientDrawable? =
                    dynamicGradientDrawable?.findDrawableByLayerId(R.id.whiteRoundRect) as? GradientDrawable
                whiteRoundRect?.run {
                    shape = GradientDrawable.RECTANGLE
                    cornerRadius = 30f
                    setColor(Color.parseColor(startColor))
                }

                val gradientDrawable =
                    GradientDrawable(
                        GradientDrawable.Orientation.TOP_BOTTOM,
                        intArrayOf(
                            Color.parseColor(startColor),
                            Color.parseColor(endColor)
                        )
                    )
                gradientDrawable.cornerRadius = 30f
                gradientDrawable.shape = GradientDrawable.RECTANGLE

                dynamicGradientDrawable?.setDrawableByLayerId(
                    R.id.whiteRoundRect,
                    whiteRoundRect
                )
                dynamicGradientDrawable?.setDrawableByLayerId(
                    R.id.innerGradientDrawable,
                    gradientDrawable
                )

                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP)
                    view.elevation = 10f
                view.background = dynamicGradientDrawable
            }
        }
    }

    @BindingAdapter("backgroundWithColor", "defaultBackground", "defaultDrawable", requireAll = true)
    @JvmStatic
    fun setBackgroundWithColor(view: View, color: String?, defaultBackground: Boolean, drawable: Drawable) {
        // When defaultBackground is true, the given drawable is used as is and the color is
        // ignored. Otherwise a mutated copy of the white rectangle is tinted, falling back to
        // white for a null or empty color.
        if (defaultBackground) {
            view.background = drawable
        } else {
            val roundRectDrawable = ContextCompat.getDrawable(view.context, R.drawable.bg_white_fill_rect)?.mutate()
            with(roundRectDrawable as? GradientDrawable) {
                if (color.isNullOrEmpty())
                    this?.setColor(ContextCompat.getColor(view.context, R.color.white))
                else
                    this?.setColor(Color.parseColor(color))

                view.background = this
            }
        }
    }

    @BindingAdapter("textColorHex")
    @JvmStatic
    fun setTextColorHex(textView: TextView, color: String?) {
        // A null or empty color gives white text, not the layout's own text color.
        if (color.isNullOrEmpty())
            textView.setTextColor(Color.WHITE)
        else
            textView.setTextColor(Color.parseColor(color))
    }

    @BindingAdapter("itemWidthDivisor", "orientation", "reverseLayout", requireAll = true)
    @JvmStatic
    fun setItemWidthDivisor(recyclerView: RecyclerView, divisor: Int, orientation: Int, reverseLayout: Boolean) {
        // A new layout manager is set on every binding. Each child is sized from the
        // RecyclerView's current width, e.g. width 1080 px and divisor 3 give 360 px per item.
        recyclerView.layoutManager =
            object : LinearLayoutManager(recyclerView.context, orientation, reverseLayout) {
                override fun checkLayoutParams(lp: RecyclerView.LayoutParams?): Boolean {
                    // Every child's width is forced to width / divisor with integer division, so
                    // the divisor must not be 0 or this throws ArithmeticException. Returning true
                    // accepts any params.
                    lp?.width = width / divisor
                    return true
                }
            }
    }

    @BindingAdapter("loadImage", requireAll = true)
    @JvmStatic
    fun loadImage(imageView: ImageView, url: String?) {
        // A null URL leaves the current image. Any non-null URL, even an empty one, is passed to
        // Glide.
        url?.let {
            Glide.with(imageView.context).load(it).into(imageView)
        }
    }

    @BindingAdapter("loadImageNoAnimation", requireAll = true)
    @JvmStatic
    fun loadImageNoAnimation(imageView: ImageView, url: String?) {
        url?.let {
            Glide.with(imageView.context)
                .load(it)
                .dontAnimate()
                .into(imageView)
        }
    }

    @BindingAdapter("imageSrc")
    @JvmStatic
    fun setImageDrawableIfNonNull(imageView: ImageView, drawable: Drawable?) {
        // A null drawable keeps the current image instead of clearing it.
        drawable?.let {
            imageView.setImageDrawable(it)
        }
    }

    @BindingAdapter("loadImageFallback", "fallbackDrawable")
    @JvmStatic
    fun loadImageWithFallback(imageView: ImageView, url: String?, fallbackDrawable: Drawable) {
        // Only a non-empty URL is requested. A missing URL shows the fallback at once, and a
        // failed load shows it through error().
        if (!url.isNullOrEmpty())
            Glide.with(imageView.context)
                .load(url)
                .error(fallbackDrawable)
                .into(imageView)
        else
            imageView.setImageDrawable(fallbackDrawable)
    }

    @BindingAdapter("loadImageWithPlaceholder", "placeholderRes")
    @JvmStatic
    fun loadImageWithPlaceholder(imageView: ImageView, url: String?, resId: Int) {
        if (!url.isNullOrEmpty()) {
            // resId is used only as the error image and as the image for a missing URL, not while
            // the load is in progress. The load is resized to a fixed 800 by 640.
            val requestOptions = (Glide.with(imageView.context)
                .load(url)
                .override(800, 640)
                .error(resId))

            @Suppress("SpellCheckingInspection")
            requestOptions.into(imageView)
        } else
            imageView.setImageResource(resId)
    }

    @BindingAdapter("loadImageWithErrorRes", "errorRes")
    @JvmStatic
    fun loadImageWithErrorRes(imageView: ImageView, url: String?, resId: Int) {
        // Same as the placeholder variant but without the size override, so Glide picks the target
        // size.
        if (!url.isNullOrEmpty()) {
            val requestOptions = (Glide.with(imageView.context)
                .load(url)
                .error(resId))
            requestOptions.into(imageView)
        } else
            imageView.setImageResource(resId)
    }

    @BindingAdapter("loadMathContent")
    @JvmStatic
    fun loadMathContent(webView: WebView, content: String?) {
        // The math stylesheet link is put just after the opening head tag, or in front of the page
        // if it has none, through insertHeadContent. A null base URL means only absolute links
        // resolve. Null or empty content leaves the WebView as it was.
        if(!content.isNullOrEmpty()){
            webView.loadDataWithBaseURL(
                null,
                insertHeadContent(
                    content,
                    "<link rel=stylesheet type=\"text/css\" href=\"https://static.school.example/assets/vendors/mathquill/css/math.css\">"
                ),
                "text/html",
                "UTF-8",
                null
            )
        }
    }

    @BindingAdapter("cardBackgroundColor")
    @JvmStatic
    fun setCardColor(cardView: CardView, color: String?) {
        // A null or empty color leaves the card's current background color.
        color.takeIf { it.isNullOrEmpty().not() }?.let {
            cardView.setCardBackgroundColor(Color.parseColor(color))
        }
    }

    @BindingAdapter("layoutBackgroundColor")
    @JvmStatic
    fun setLayoutBackgroundColor(view: ConstraintLayout, color: String?) {
        color.takeIf { it.isNullOrEmpty().not() }?.let {
            view.setBackgroundColor(Color.parseColor(color))
        }
    }

    @BindingAdapter("formattedDuration")
    @JvmStatic
    fun setDurationText(textView: TextView, duration: Long) {
        duration.let { mediaDuration ->
            try {
                // hours is taken modulo 24, so whole days are dropped, e.g. 90,061,000 ms (25 h 1
                // min 1 s) shows as 1 hour 1 minute. 5,400,000 ms gives hours 1 and minutes 30 and
                // uses the hour-and-minute string.
                val hours = TimeUnit.MILLISECONDS.toHours(mediaDuration).toInt().rem(24)
                val minutes = TimeUnit.MILLISECONDS.toMinutes(mediaDuration).toInt().rem(60)
                val seconds = TimeUnit.MILLISECONDS.toSeconds(mediaDuration).toInt().rem(60)
                // Under one minute, both hours and minutes are 0, so no branch runs and the text
                // keeps its earlier value.
                if (hours > 0) {
                    if (minutes > 0)
                        textView.text = String.format(
                            textView.resources.getString(R.string.lesson_duration_hr_min),
                            hours.toString(),
                            minutes.toString()
                        )
                    else
                        textView.text = String.format(
                            textView.resources.getString(R.string.lesson_duration_hr),
                            hours.toString()
                        )

                } else if (minutes > 0) textView.text = String.format(
                    textView.resources.getString(R.string.lesson_duration_min),
                    minutes.toString()
                )
            } catch (error: Exception) {
                // Format errors, such as a string resource with too few placeholders, are logged
                // and do not crash the binding.
                ExceptionLogger.log(error)
            }
        }
    }

    @BindingAdapter("bindLangCode")
    @JvmStatic
    fun setLanguageLabel(textView: TextView, languageCode: String) {
        // Codes are compared in order and the first match wins. Any code not listed falls back to
        // the English label.
        textView.text = when (languageCode) {
            Language.ENGLISH.code -> Language.ENGLISH.language
            Language.HINDI.code -> Language.HINDI.language
            Language.MARATHI.code -> Language.MARATHI.language
            Language.GUJARATI.code -> Language.GUJARATI.language
            Language.TELUGU.code -> Language.TELUGU.language
            Language.TAMIL.code -> Language.TAMIL.language
            Language.KANNADA.code -> Language.KANNADA.language
            else -> Language.ENGLISH.language
        }
    }
}
