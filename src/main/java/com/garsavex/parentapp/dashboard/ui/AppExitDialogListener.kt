/*
 * Turns the app-exit dialog's three actions into analytics events. Each action writes its label
 * into the shared Properties under "button_tapped" and sends the same event name. Only the
 * secondary action also closes the app.
 */
package com.garsavex.parentapp.dashboard.ui

import com.garsavex.parentapp.customdialog.AppExitDialog
import com.segment.analytics.Properties
import jr.AnalyticsTracker

class AppExitDialogListener(private val properties: Properties, private val that:DashboardActivity) : AppExitDialog.OnAppExitActionCallback() {

    override fun onAppExitConfirmed() {//close button
        // The same Properties object is reused for every tap, so put replaces the label left by an
        // earlier tap.
        properties.put("button_tapped", "Close button")
        AnalyticsTracker.trackEvent(that, "app_close_popup_button_clicked", properties)
    }

    override fun onPrimaryAction() {
        // "Complete Class" button
        properties.put("button_tapped", "Complete Class")
        AnalyticsTracker.trackEvent(that, "app_close_popup_button_clicked",properties)
    }

    override fun onSecondaryAction() {
        properties.put("button_tapped", "Close App")
        AnalyticsTracker.trackEvent(that, "app_close_popup_button_clicked",properties)
        // The event is tracked before the app is closed.
        DashboardActivity.closeApp(that)

    }
}
