/*
 * Extends the base alert dialog with an earned-XP line and an image loaded from a URL. Its
 * AlertBuilder adds these two values, and init copies the non-null ones, keeping empty strings
 * otherwise. onCreate lets the base setup run, then replaces the content with this layout,
 * rebinds, and fills both the shared and the XP views.
 */
package com.garsavex.parentapp.customdialog

import android.app.Activity
import android.os.Bundle
import android.widget.ImageView
import android.widget.TextView
import butterknife.BindView
import butterknife.ButterKnife
import com.bumptech.glide.Glide
import com.garsavex.parentapp.R

class LeadCustomImageAlertDialog(builder: LeadCustomImageAlertDialog.AlertBuilder) : LeadCustomAlertDialog(builder) {

    private var earnedXp = ""
    private var xpImageUrl = ""

    init {
        builder.earnedXp?.let { earnedXp = it }
        builder.xpImage?.let { xpImageUrl = it }
    }

    @BindView(R.id.tv_earned_xp)
    lateinit var tvEarnedXp: TextView

    @BindView(R.id.iv_xp)
    lateinit var ivXp: ImageView

    private fun populateXp() {
        tvEarnedXp.text = earnedXp
        // Glide shows ic_light_bolt_3 while loading and the same drawable if loading fails.
        Glide.with(context).load(xpImageUrl)
            .placeholder(R.drawable.ic_light_bolt_3)
            .error(R.drawable.ic_light_bolt_3)
            .into(ivXp)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The base onCreate already bound and populated its own layout; this replaces that
        // content, so binding and populating run again on the new views.
        setContentView(R.layout.dialog_lead_custom_message_image)
        ButterKnife.bind(this)
        populateViews()
        populateXp()
    }

    class AlertBuilder(private val act: Activity, private val msg: String) :
        LeadCustomAlertDialog.AlertBuilder(act, msg) {

        var earnedXp: String? = null
            private set
        var xpImage: String? = null
            private set

        fun setEarnedXp(earnedXp: String): AlertBuilder {
            this.earnedXp = earnedXp
            return this
        }

        fun setXpImage(xpImage: String): AlertBuilder {
            this.xpImage = xpImage
            return this
        }

        override fun build(): LeadCustomAlertDialog {
            return LeadCustomImageAlertDialog(this)
        }

        /**
         * Equality and hash use only the activity and the message, so builders that differ only in
         * XP values compare equal.
         */
        override fun equals(other: Any?): Boolean {
            if (this === other) return true

            if (other !is AlertBuilder) return false

            if (act != other.act) return false
            if (msg != other.msg) return false

            return true
        }

        override fun hashCode(): Int {
            var result = act.hashCode()
            result = 31 * result + msg.hashCode()
            return result
        }

        override fun toString(): String {
            return "BuilderData(act=$act, msg=$msg)"
        }
    }
}
