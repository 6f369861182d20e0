package com.garsavex.parentapp.auth.ui.view.dialog;

import android.view.View;
import android.widget.ImageView;

import butterknife.internal.Utils;

import com.garsavex.parentapp.R;
import com.garsavex.parentapp.customdialog.LeadCustomAlertDialog_ViewBinding;

public final class OtpErrorDialog_ViewBinding extends LeadCustomAlertDialog_ViewBinding {
    /**
     * The super call binds the views inherited from the base dialog before the subclass adds its
     * own.
     */
    public OtpErrorDialog_ViewBinding(OtpErrorDialog otpErrorDialog, View view) {
        super(otpErrorDialog, view);
        // Optional: the base dialog binds first against its own layout, which has no imgClose;
        // the dialog's own layout holds it when the dialog binds again.
        otpErrorDialog.imgClose = Utils.findOptionalViewAsType(view, R.id.imgClose, "field 'imgClose'", ImageView.class);
    }
}
