/*
 * View binding for WarningOnBackPressDialog that lets the parent binding bind the base dialog's
 * views, then looks up imgClose in the same root view.
 */
package com.garsavex.parentapp.goals.ui.dialog;

import android.view.View;
import android.widget.ImageView;

import butterknife.internal.Utils;

import com.garsavex.parentapp.R;
import com.garsavex.parentapp.customdialog.LeadCustomAlertDialog_ViewBinding;

public final class WarningOnBackPressDialog_ViewBinding extends LeadCustomAlertDialog_ViewBinding {

    public WarningOnBackPressDialog_ViewBinding(WarningOnBackPressDialog warningOnBackPressDialog, View view) {
        super(warningOnBackPressDialog, view);
        // findRequiredViewAsType throws when R.id.imgClose is absent from the view or is not an
        // ImageView.
        warningOnBackPressDialog.imgClose = Utils.findRequiredViewAsType(view, R.id.imgClose, "field 'imgClose'", ImageView.class);
    }
}
