/*
 * Stateless view helpers that take a view plus nullable values and apply colors, tints, text
 * appearance, list layout, web content or images to it. Images load through Glide, except the SVG
 * branch of loadImageOrSvg. When the URL or string is null or empty, most helpers fall back to a
 * local drawable or color. Glide is bound either to the application context from
 * ParentsApplication.getSafeContext() or to the view's own context, depending on the method. Hex
 * strings go through Color.parseColor, which throws IllegalArgumentException on text it cannot
 * parse.
 */
package com.garsavex.parentapp.leaderboard.utils

import android.graphics.Bitmap
import android.graphics.BlendMode
import android.graphics.BlendModeColorFilter
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.PorterDuff
import android.graphics.drawable.Drawable
import android.os.Build
import android.text.TextWatcher
import android.view.View
import android.webkit.WebView
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.target.Target
import com.bumptech.glide.request.transition.Transition
import com.caverock.androidsvg.SVG
import com.google.android.material.tabs.TabLayout
import com.google.android.material.textfield.TextInputLayout
import com.garsavex.parentapp.R
import com.garsavex.parentapp.application.ParentsApplication

import logging.CrashLogger

import jr.AnalyticsTracker

import svg.SvgFileResolver

object BindingUtils {

    /**
     * Draws the parsed color over the existing background with SRC_ATOP, so the color shows only
     * where the drawable already has pixels. A null or empty color leaves the background
     * unchanged. API Q and later use BlendModeColorFilter, and older versions use the PorterDuff
     * overload. Exceptions thrown while setting the filter are logged through CrashLogger.
     */
    @JvmStatic
    fun tintBackground(view: View, tintColor: String?) {
        tintColor?.takeUnless { it.isEmpty() }?.let {
            val colorValue = Color.parseColor(it)
            try {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                    view.background.colorFilter = BlendModeColorFilter(colorValue, BlendMode.SRC_ATOP)
                } else {
                    view.background.setColorFilter(colorValue, PorterDuff.Mode.SRC_ATOP)
                }
            } catch (e: Exception) {
                CrashLogger.loge(e)
            }
        }
    }

    /**
     * Each call adds one more listener, and nothing here removes a listener added earlier.
     */
    @JvmStatic
    fun addTextWatcher(editText: EditText, watcher: TextWatcher?) {
        editText.addTextChangedListener(watcher)
    }

    /**
     * A non-empty image URL wins: Glide loads it and colorHex is ignored. Otherwise the background
     * becomes colorHex, or white when colorHex is null or empty.
     */
    @JvmStatic
    fun loadImageOrColor(imageView: ImageView, colorHex: String?, imageUrl: String?) {
        when {
            imageUrl.isNullOrEmpty() -> {
                when {
                    colorHex.isNullOrEmpty() -> imageView.setBackgroundColor(Color.WHITE)
                    else -> imageView.setBackgroundColor(Color.parseColor(colorHex))
                }
            }
            else -> {
                Glide.with(ParentsApplication.getSafeContext())
                        .load(imageUrl)
                        .placeholder(R.drawable.img_placeholder)
                        .error(R.drawable.img_placeholder)
                        .into(imageView)
            }
        }
    }

    /**
     * A completed card gets elevation 0f and the completed background. Any other card gets
     * goals_task_bg and elevation 7f. The elevation property exists only from LOLLIPOP, hence the
     * SDK checks.
     */
    @JvmStatic
    fun setCardCompleted(cardView: ConstraintLayout, isCompleted: Boolean) {
        if (isCompleted) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                cardView.elevation = 0f
            }
            cardView.setBackgroundResource(R.drawable.bg_goals_of_the_day_completed)
        } else {
            cardView.setBackgroundResource(R.drawable.goals_task_bg)
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                cardView.elevation = 7f
            }
        }
    }

    /**
     * Maps "1" to the boy icon, "0" to the girl icon, and null or any other value to the family
     * icon. loadCircularAvatar uses this both for the immediate image and as Glide's placeholder
     * and error drawable.
     */
    private fun getGenderIconRes(gender: String?) =
        when (gender) {
            "1" -> R.drawable.pa_selectstudent_boy_icon
            "0" -> R.drawable.pa_selectstudent_girl_icon
            else -> R.drawable.family
        }

    /**
     * A null or empty URL sets the placeholder immediately, so the view never keeps an earlier
     * image. Otherwise Glide shows the same placeholder while loading and on error.
     */
    @JvmStatic
    fun loadImage(imageView: ImageView, imageUrl: String?) {
        if (imageUrl.isNullOrEmpty()) {
            imageView.setImageResource(R.drawable.img_placeholder)
        } else {
            Glide.with(ParentsApplication.getSafeContext())
                    .load(imageUrl)
                    .placeholder(R.drawable.img_placeholder)
                    .error(R.drawable.img_placeholder)
                    .into(imageView)
        }
    }

    /**
     * A null flag leaves the view untouched. true loads ic_male and false loads ic_female,
     * center-cropped and then circle-cropped. The same resource serves as placeholder and error,
     * so that icon appears even if decoding fails.
     */
    @JvmStatic
    fun loadAvatarByGender(imageView: ImageView, isMale: Boolean?) {
        isMale?.let {
            val avatarId =
                    if (isMale) R.drawable.ic_male
                    else R.drawable.ic_female
            Glide.with(ParentsApplication.getSafeContext())
                    .load(avatarId)
                    .apply(RequestOptions().centerCrop())
                    .placeholder(avatarId)
                    .error(avatarId)
                    .circleCrop()
                    .into(imageView)
        }
    }

    /**
     * Unlike loadImage, a null or empty URL does nothing, leaving whatever the view currently
     * shows. Glide is bound to the view's context.
     */
    @JvmStatic
    fun loadOptionalImage(imageView: ImageView, imageUrl: String?) {
        if (!imageUrl.isNullOrEmpty()) {
            Glide.with(imageView.context)
                    .load(imageUrl)
                    .placeholder(R.drawable.img_placeholder)
                    .error(R.drawable.img_placeholder)
                    .into(imageView)
        }
    }

    /**
     * Only a non-empty value replaces the text, after passing through AnalyticsTracker.formatText;
     * null or empty keeps the current text.
     */
    @JvmStatic
    fun setHtmlText(textView: TextView, imageUrl: String?) {
        if (!imageUrl.isNullOrEmpty()) {
            textView.text = AnalyticsTracker.formatText(imageUrl)
        }
    }


    /**
     * Behaves like loadImage, with centerCrop applied to the loaded image.
     */
    @JvmStatic
    fun loadCenterCroppedImage(
            imageView: ImageView,
            imageUrl: String?
    ) {
        if (imageUrl.isNullOrEmpty())
            imageView.setImageResource(R.drawable.img_placeholder)
        else
            Glide.with(ParentsApplication.getSafeContext())
                    .load(imageUrl)
                    .apply(RequestOptions().centerCrop())
                    .placeholder(R.drawable.img_placeholder)
                    .error(R.drawable.img_placeholder)
                    .into(imageView)
    }

    /**
     * A null or empty URL leaves the view as is. The caller's drawable resource serves as both
     * placeholder and error image.
     */
    @JvmStatic
    fun loadImageWithPlaceholder(imageView: ImageView, imageUrl: String?, placeholderImage: Int) {
        if (!imageUrl.isNullOrEmpty())
            Glide.with(imageView.context)
                    .load(imageUrl)
                    .placeholder(placeholderImage)
                    .error(placeholderImage)
                    .into(imageView)
    }

    /**
     * For resourceType "svg", imageUrl is only checked for emptiness. The markup is parsed from
     * imageData and rendered into a bitmap on the calling thread. Any other type loads imageUrl
     * through Glide.
     */
    @JvmStatic
    fun loadImageOrSvg(imageView: ImageView, imageUrl: String?, placeholderImage: Int, resourceType: String, imageData: String) {
        if (!imageUrl.isNullOrEmpty()) {
            if (resourceType == "svg") {
                try {
                    val mSVG: SVG = SVG.getFromString(imageData)
                    // Registration happens after parsing and before rendering. It is static on
                    // SVG, so it also applies to every SVG handled later.
                    SVG.registerExternalFileResolver(SvgFileResolver());
                    // A width of -1 means the SVG document declares no size
                    if (mSVG.documentWidth != -1f) {
                        // Fractional sizes round up, so the bitmap is never smaller than the
                        // document. For example, 24.3 by 10.0 gives a 25 by 10 bitmap.
                        val width = Math.ceil(mSVG.documentWidth.toDouble()).toInt()
                        val height = Math.ceil(mSVG.documentHeight.toDouble()).toInt()
                        val bmp_out = Bitmap.createBitmap(width, height,
                                Bitmap.Config.ARGB_8888)
                        val bmCanvas = Canvas(bmp_out)
                        // Filling white first makes transparent areas of the SVG appear white in
                        // the ARGB_8888 bitmap.
                        bmCanvas.drawRGB(255, 255, 255)
                        mSVG.renderToCanvas(bmCanvas)
                        imageView.setImageBitmap(bmp_out)
                    }
                } catch (ex: Exception) {
                    // Parse or render failures are logged, and the view is left unchanged.
                    CrashLogger.loge(ex)
                    CrashLogger.logMessage("Crash in FeedAdapter")
                }
            } else
                Glide.with(imageView.context)
                        .load(imageUrl)
                        .placeholder(placeholderImage)
                        .error(placeholderImage)
                        .into(imageView)
        }
    }

    /**
     * A non-blank URL is loaded center-cropped and set as the layout background once ready. A
     * blank URL sets the blue color resource instead.
     */
    @JvmStatic
    fun setBackgroundImage(constraintLayout: ConstraintLayout, bgImageUrl: String) {
        if (bgImageUrl.isNotBlank())
            Glide.with(constraintLayout.context)
                    .load(bgImageUrl)
                    .centerCrop()
                    .into(object : CustomTarget<Drawable>() {
                        override fun onResourceReady(resource: Drawable, transition: Transition<in Drawable>?) {
                            constraintLayout.setBackground(resource)
                        }

                        // Nothing is reset here, so the last background stays when the load is
                        // cleared.
                        override fun onLoadCleared(placeholder: Drawable?) {
                        }
                    });
        else
            constraintLayout.setBackgroundColor(ContextCompat.getColor(constraintLayout.context, R.color.blue))
    }

    /**
     * null clears the error. 0 sets a single space instead of clearing. Any other value is
     * resolved as a string resource id.
     */
    @JvmStatic
    fun setErrorMessage(textInputLayout: TextInputLayout, message: Int?) {
        textInputLayout.error = message?.let { if (it != 0) textInputLayout.context.getString(it) else " " }
    }

    /**
     * A null or empty string shows the gender icon at once. Otherwise Glide loads the string
     * circle-cropped, with the gender icon as placeholder and error image.
     */
    @JvmStatic
    fun loadCircularAvatar(imageView: ImageView, base64: String?, gender: String?) {
        when {
            base64.isNullOrEmpty() -> imageView.setImageResource(getGenderIconRes(gender))
            else -> {
                Glide.with(ParentsApplication.getSafeContext())
                        .load(base64)
                        .placeholder(getGenderIconRes(gender))
                        .error(getGenderIconRes(gender))
                        .circleCrop()
                        .into(imageView)
            }
        }
    }

    /**
     * Only null falls back to fallbackImage. An empty string still goes to Glide, which loads it
     * center-inside with no placeholder.
     */
    @JvmStatic
    fun loadImageOrFallback(imageView: ImageView, fallbackImage: Int, base64: String?) {
        base64?.let {
            Glide.with(ParentsApplication.getSafeContext())
                    .load(it)
                    .apply(RequestOptions().centerInside())
                    .into(imageView)
        } ?: imageView.setImageResource(fallbackImage)
    }

    /**
     * A null value leaves the view unchanged. Otherwise the image loads center-cropped with no
     * placeholder or error image.
     */
    @JvmStatic
    fun loadCroppedImage(imageView: ImageView, croppedUrl: String?) {
        croppedUrl?.let {
            Glide.with(ParentsApplication.getSafeContext())
                    .load(croppedUrl)
                    .apply(RequestOptions().centerCrop())
                    .into(imageView)
        }
    }

    /**
     * Starts a load on every call, even when imageUrl is null. Both callbacks return false, so
     * Glide still applies its normal result or error handling to the view.
     */
    @JvmStatic
    fun loadImageWithErrorColor(imageView: ImageView, colorHex: String?, imageUrl: String?, placeholder: Int) {
        Glide.with(ParentsApplication.getSafeContext())
                .load(imageUrl)
                .listener(object : RequestListener<Drawable> {
                    override fun onResourceReady(
                            resource: Drawable?,
                            model: Any?,
                            target: Target<Drawable>?,
                            dataSource: DataSource?,
                            isFirstResource: Boolean
                    ) = false

                    override fun onLoadFailed(
                            e: GlideException?,
                            model: Any?,
                            target: Target<Drawable>?,
                            isFirstResource: Boolean
                    ): Boolean {
                        when {
                            // On failure, the background becomes colorHex if present. Otherwise
                            // placeholder is passed to setBackgroundColor, which reads it as a
                            // color value.
                            colorHex.isNullOrEmpty() -> imageView.setBackgroundColor(placeholder)
                            else -> imageView.setBackgroundColor(Color.parseColor(colorHex))
                        }
                        return false
                    }

                })
                .into(imageView)
    }

    /**
     * Sets the drawable as background and pads all four sides by the margin_xs dimension in
     * pixels, so the image sits inset within that background.
     */
    @JvmStatic
    fun setPaddedBackground(imageView: ImageView, drawable: Drawable) {
        with(imageView) {
            setBackground(drawable)
            resources.getDimensionPixelSize(R.dimen.margin_xs).apply {
                setPadding(this, this, this, this)
            }
        }
    }

    /**
     * The chosen style's attributes replace the current ones, so a text color or size set earlier
     * can be overridden if the style defines it.
     */
    @JvmStatic
    fun setSemiBoldText(textView: TextView, setSemiBold: Boolean) {
        when (setSemiBold) {
            true -> textView.setTextAppearance(textView.context, R.style.poppins_semibold)
            false -> textView.setTextAppearance(textView.context, R.style.poppins_regular)
        }
    }

    /**
     * A null or empty value gives white; anything else is parsed as a hex color.
     */
    @JvmStatic
    fun setTextColorFromHex(textView: TextView, colorHex: String?) {
        when {
            colorHex.isNullOrEmpty() -> textView.setTextColor(Color.WHITE)
            else -> textView.setTextColor(Color.parseColor(colorHex))
        }
    }

    /**
     * sortOrder is passed as the LinearLayoutManager orientation, and stackFromEnd as its
     * reverseLayout argument. Each call replaces any existing layout manager.
     */
    @JvmStatic
    fun setItemsPerScreen(recyclerView: RecyclerView, itemsPerScreen: Int, sortOrder: Int, stackFromEnd: Boolean) {
        recyclerView.layoutManager = object : LinearLayoutManager(recyclerView.context, sortOrder, stackFromEnd) {
            // Sizes every child so that itemsPerScreen children fill the list's width
            override fun checkLayoutParams(lp: RecyclerView.LayoutParams?): Boolean {
                if (lp != null) {
                    // Uses integer division, and any remainder is dropped. For example, width 1080
                    // with 3 items gives 360 each, while 1000 with 3 gives 333. An itemsPerScreen
                    // of 0 throws ArithmeticException.
                    val decoratedChildWidth = width / itemsPerScreen
                    lp.width = decoratedChildWidth
                }
                // Returning true accepts every params object after its width has been overwritten.
                return true
            }
        }
    }


    /**
     * A null or empty URL leaves the WebView's current page in place.
     */
    @JvmStatic
    fun loadWebUrl(webView: WebView, url: String?) {
        if (!url.isNullOrEmpty())
            webView.loadUrl(url)
    }

    /**
     * The dots are shown only when count exceeds 1. A count of 0 or 1 hides them and frees their
     * layout space.
     */
    @JvmStatic
    fun setBannerDotsVisibility(bannerDots: TabLayout, count: Int) {
        if (count > 1)
            bannerDots.visibility = View.VISIBLE
        else
            bannerDots.visibility = View.GONE
    }

    /**
     * Unlike setTextColorFromHex, there is no fallback: null or empty keeps the current text
     * color.
     */
    @JvmStatic
    fun setTextColorIfPresent(view: TextView, colorHex: String?) {
        if (!colorHex.isNullOrEmpty()) view.setTextColor(Color.parseColor(colorHex))
    }
}
