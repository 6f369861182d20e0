/*
 * Adds the required close icon of LeadCustomPromotionDialog to the shared alert-dialog bindings;
 * no click listener is attached to it.
 */
package com.garsavex.parentapp.customdialog;

import android.view.View;
import android.widget.ImageView;

import butterknife.internal.Utils;

import com.garsavex.parentapp.R;

public final class LeadCustomPromotionDialog_ViewBinding extends LeadCustomAlertDialog_ViewBinding {
  public LeadCustomPromotionDialog_ViewBinding(LeadCustomPromotionDialog target, View source) {
    super(target, source);

    target.icClose = Utils.findRequiredViewAsType(source, R.id.icClose, "field 'icClose'", ImageView.class);
  }
}
