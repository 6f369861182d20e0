/*
 * Shows a dialog with an optional header title, a tagline message and an optional badge text, with
 * no action callback. The close icon just dismisses it. ComingSoonAlertBuilder gathers the values,
 * and build() creates the dialog, which copies them into fields at construction. onCreate sizes
 * the window, inflates its own layout, binds views and calls populateViews, which removes views
 * whose text is null or empty.
 */
package com.garsavex.parentapp.customdialog

import android.app.Activity
import android.app.Dialog
import android.os.Bundle
import android.view.View
import android.view.Window
import android.widget.ImageView
import android.widget.TextView
import butterknife.BindView
import butterknife.ButterKnife
import butterknife.OnClick
import com.garsavex.parentapp.R
import extensions.toHtml

open class LeadCustomComingSoonAlertDialog(private val builder: ComingSoonAlertBuilder) :
    Dialog(builder.activity, R.style.Custom_dialog) {
    @BindView(R.id.header_title)
    lateinit var tvHeaderTitle: TextView

    @BindView(R.id.tagline)
    lateinit var tvTagLine: TextView

    @BindView(R.id.coming_soon_tv)
    lateinit var tvComingSoon: TextView

    @BindView(R.id.close)
    lateinit var close: ImageView

    init {
        // Unlike the base alert dialog, only setCancelable is applied here; cancelling on an
        // outside touch is left as Dialog and the theme leave it.
        setCancelable(builder.isCancelable)
    }

    private var message = builder.message
    /**
     * Null and empty strings both become null, so a blank title or badge hides its view.
     */
    private var title: String? = builder.title?.takeIf { title -> !title.isNullOrEmpty() }
    private var secondaryTitle: String? =
        builder.secondaryTitle?.takeIf { title -> !title.isNullOrEmpty() }
    private var messageHtml: Boolean = builder.isMessageHtml
    private var titleHtml: Boolean = builder.isTitleHtml

    protected open fun populateViews() {
        title?.run {
            tvHeaderTitle.text =
                if (titleHtml) {
                    toHtml(this)
                } else {
                    this
                }
        } ?: run { tvHeaderTitle.visibility = View.GONE }
        if (this::tvTagLine.isInitialized) {
            tvTagLine.text =
                if (messageHtml) {
                    toHtml(message)
                } else {
                    message
                }
        }

        secondaryTitle?.run {
            // Badge text is always plain; isTitleHtml and isMessageHtml do not apply to it.
            tvComingSoon.text = this
        } ?: run { tvComingSoon.visibility = View.GONE }
    }

    @OnClick(R.id.close)
    open fun onActionClicked() {
        dismiss()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val window: Window? = window
        window?.setLayout(-1, -2)
        requestWindowFeature(1)
        setContentView(R.layout.dialog_lead_coming_soon)
        ButterKnife.bind(this)
        populateViews()
    }

    open class ComingSoonAlertBuilder(
        val activity: Activity,
        val message: String
    ) {
        /**
         * The HTML flags and isCancelable have public setters but no fluent method, so they are
         * set as properties before build().
         */
        var isCancelable = true
        var isMessageHtml = false
        var isTitleHtml = false
        var title: String? = null
            private set
        var secondaryTitle: String? = null
            private set

        open fun build(): LeadCustomComingSoonAlertDialog {
            return LeadCustomComingSoonAlertDialog(this)
        }

        fun setTitle(title: String): ComingSoonAlertBuilder {
            this.title = title
            return this
        }

        fun setSecondaryTitle(secondaryTitle: String): ComingSoonAlertBuilder {
            this.secondaryTitle = secondaryTitle
            return this
        }

        /** The badge is the secondary title under the name the leaderboard calls it by. */
        fun setBadgeText(badgeText: String): ComingSoonAlertBuilder = setSecondaryTitle(badgeText)
    }
}
