/*
 * Builds and shows a styled alert dialog with an optional title, a message, an optional primary
 * button and an optional secondary text action. A caller fills an AlertBuilder through chained
 * setters and calls build(). The dialog copies the builder's values into its own fields at
 * construction. onCreate sizes the window, inflates the layout, binds views and calls
 * populateViews, which hides any header or action whose text is null or empty. Either action
 * dismisses the dialog and then tells the ActionCallback, if one is set.
 */
package com.garsavex.parentapp.customdialog

import android.app.Activity
import android.app.Dialog
import android.os.Bundle
import android.view.View
import android.view.Window
import android.widget.TextView
import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.core.content.ContextCompat
import butterknife.BindView
import butterknife.ButterKnife
import butterknife.OnClick
import butterknife.Optional
import com.garsavex.parentapp.R
import extensions.toHtml

/**
 * Open so subclasses can swap the layout. They call super.onCreate first, which binds and
 * populates this layout before they replace it.
 */
open class LeadCustomAlertDialog(private val builder: AlertBuilder) :
    Dialog(builder.activity, R.style.Custom_dialog) {
    @BindView(R.id.header)
    lateinit var tvHeader: TextView

    @BindView(R.id.message)
    lateinit var tvMessage: TextView

    @BindView(R.id.btn_action)
    lateinit var btnAction: TextView

    @BindView(R.id.tv_secondary_action)
    lateinit var tvSecondaryAction: TextView

    private val message = builder.message

    /**
     * Empty and null titles both become null here, which is what makes populateViews hide the
     * header; primaryAction and secondaryAction below follow the same rule.
     */
    private var title: String? = builder.title.takeIf { !it.isNullOrEmpty() }

    private var messageHtml: Boolean = builder.isMessageHtml
    private var titleHtml: Boolean = builder.isTitleHtml
    private var primaryActionHtml: Boolean = builder.isPrimaryActionHtml
    private var primaryAction: String? = builder.primaryAction.takeIf { !it.isNullOrEmpty() }

    private var secondaryAction: String? = builder.secondaryAction.takeIf { !it.isNullOrEmpty() }

    @DrawableRes
    private var primaryButtonBackground: Int = builder.primaryButtonBackground

    @ColorRes
    private var secondaryTextColor: Int = builder.secondaryTextColor

    @ColorRes
    private var primaryTextColor: Int = builder.primaryTextColor

    protected var callback: ActionCallback? = builder.callback

    init {
        // One builder flag drives both back-key cancelling and cancelling on an outside touch, so
        // the two cannot be set apart.
        setCancelable(builder.isCancelable)
        setCanceledOnTouchOutside(builder.isCancelable)
    }

    protected open fun populateViews() {
        // A title is run through toHtml only when enableTitleHtml was called. With no title, the
        // header is set to GONE rather than left blank.
        title?.run {
            tvHeader.text = if (titleHtml) {
                toHtml(this)
            } else {
                this
            }
        } ?: run { tvHeader.visibility = View.GONE }
        // These isInitialized checks let a layout without a message or secondary view skip those
        // steps instead of failing on an unset lateinit field.
        if (this::tvMessage.isInitialized) {
            tvMessage.text = if (messageHtml) {
                toHtml(message)
            } else {
                message
            }
        }
        // The background is applied even when the button is then hidden for lack of text.
        btnAction.setBackgroundResource(primaryButtonBackground)
        primaryAction?.run {
            btnAction.text =
                if (primaryActionHtml) {
                    toHtml(this)
                } else {
                    this
                }
            btnAction.setTextColor(ContextCompat.getColor(context, primaryTextColor))
        } ?: run { btnAction.visibility = View.GONE }
        if (this::tvSecondaryAction.isInitialized) {
            secondaryAction?.run {
                // Secondary text is always set as plain text; no HTML flag exists for it.
                tvSecondaryAction.text = this
                tvSecondaryAction.setTextColor(
                    ContextCompat.getColor(
                        context,
                        secondaryTextColor
                    )
                )
            } ?: run { tvSecondaryAction.visibility = View.GONE }
        }
    }

    @OnClick(R.id.btn_action)
    open fun onActionClicked() {
        // Dismisses before notifying, so the callback runs after dismiss() has been called;
        // subclasses may override this handler.
        dismiss()
        callback?.onPrimaryAction()
    }

    @OnClick(R.id.tv_secondary_action)
    @Optional
    fun onSecondaryActionClicked() {
        dismiss()
        callback?.onSecondaryAction()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val window: Window? = window
        // -1 and -2 are the platform's MATCH_PARENT and WRAP_CONTENT, giving full width and a
        // height sized to content.
        window?.setLayout(-1, -2)
        // Window features must be requested before setContentView, which is why this call comes
        // first.
        requestWindowFeature(1)
        setContentView(R.layout.dialog_lead_custom_message)
        // Binds only this class's views: a subclass binding would look for its own views in this
        // layout and throw. Subclasses set their layout and bind themselves afterwards.
        LeadCustomAlertDialog_ViewBinding(this, window!!.decorView)
        // Runs after binding, because populateViews reads the bound lateinit views.
        populateViews()
    }

    interface ActionCallback {
        fun onPrimaryAction()

        fun onSecondaryAction()
    }

    /**
     * Defaults are cancelable, no HTML, no title and no actions (so only the message shows), with
     * button_background behind the button and white primary text.
     */
    open class AlertBuilder(val activity: Activity, val message: String) {
        var callback: ActionCallback? = null
            private set
        var isCancelable = true
            private set
        var isMessageHtml = false
        var isPrimaryActionHtml = false
        var isTitleHtml = false
        var primaryAction: String? = null
            private set

        @DrawableRes
        var primaryButtonBackground = R.drawable.button_background
            private set

        @ColorRes
        var primaryTextColor: Int = R.color.white
        var secondaryAction: String? = null
            private set

        @ColorRes
        var secondaryTextColor: Int = R.color.dialog_secondary_action_color
            private set
        var title: String? = null
            private set

        /**
         * Subclass builders override this to return their own dialog. Because the call is virtual,
         * it still makes the subclass dialog after a chain of base setters.
         */
        open fun build(): LeadCustomAlertDialog {
            return LeadCustomAlertDialog(this)
        }

        fun enableMessageHtml(): AlertBuilder {
            this.isMessageHtml = true
            return this
        }

        fun enableTitleHtml(): AlertBuilder {
            this.isTitleHtml = true
            return this
        }

        open fun setCallback(callback: ActionCallback): AlertBuilder {
            this.callback = callback
            return this
        }

        fun setCancelable(cancelable: Boolean): AlertBuilder {
            this.isCancelable = cancelable
            return this
        }

        fun setPrimaryAction(primaryAction: String): AlertBuilder {
            this.primaryAction = primaryAction
            return this
        }

        fun setPrimaryButtonBackground(@DrawableRes primaryButtonBackground: Int): AlertBuilder {
            this.primaryButtonBackground = primaryButtonBackground
            return this
        }

        fun setSecondaryAction(secondaryAction: String): AlertBuilder {
            this.secondaryAction = secondaryAction
            return this
        }

        /**
         * Returns nothing, so it cannot be chained; withSecondaryTextColor wraps it for chaining.
         */
        fun setSecondaryTextColor(@ColorRes secondaryTextColor: Int) {
            this.secondaryTextColor = secondaryTextColor
        }

        fun setTitle(title: String): AlertBuilder {
            this.title = title
            return this
        }

        fun withSecondaryTextColor(secondaryTextColor: Int): AlertBuilder {
            setSecondaryTextColor(secondaryTextColor)
            return this
        }
    }
}
