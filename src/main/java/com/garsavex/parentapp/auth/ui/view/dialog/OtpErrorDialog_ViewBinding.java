package com.garsavex.parentapp.auth.ui.view.dialog;

import android.view.View;
import android.widget.ImageView;

import viewbinding.ViewUtils;

import com.garsavex.parentapp.R;
import com.garsavex.parentapp.customdialog.LeadCustomAlertDialog_ViewBinding;

public final class OtpErrorDialog_ViewBinding extends LeadCustomAlertDialog_ViewBinding {
    /**
     * The super call binds the views inherited from the base dialog before the subclass adds its
     * own.
     */
    public OtpErrorDialog_ViewBinding(OtpErrorDialog otpErrorDialog, View view) {
        super(otpErrorDialog, view);
        // The layout must hold a view with id imgClose that is an ImageView for this lookup to
        // succeed.
        otpErrorDialog.imgClose = ViewUtils.findViewAsType(view, R.id.imgClose, "field 'imgClose'", ImageView.class);
    }
}
