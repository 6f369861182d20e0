/*
 * Binds AppExitDialog's close image and its secondary-action text on top of the header, message
 * and action views that the parent binding wires first.
 */
package com.garsavex.parentapp.customdialog;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.garsavex.parentapp.R;

public final class AppExitDialog_ViewBinding extends LeadCustomAlertDialog_ViewBinding {
  public AppExitDialog_ViewBinding(AppExitDialog target, View source) {
    super(target, source);

    // A required lookup fails if imgClose is missing or is not an ImageView.
    target.imgClose = Utils.findRequiredViewAsType(source, R.id.imgClose, "field 'imgClose'", ImageView.class);
    // The parent treats tvSecondaryAction as optional, but here it must exist, and it is stored in
    // a separate field.
    target.secondaryAction = Utils.findRequiredViewAsType(source, R.id.tvSecondaryAction, "field 'secondaryAction'", TextView.class);
  }
}
