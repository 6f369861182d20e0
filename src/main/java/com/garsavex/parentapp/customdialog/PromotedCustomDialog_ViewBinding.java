/*
 * Binds PromotedCustomDialog's promotion title on top of the shared alert-dialog bindings. That
 * title comes from the same header id the parent reads into tvHeader.
 */
package com.garsavex.parentapp.customdialog;

import android.view.View;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.garsavex.parentapp.R;

public final class PromotedCustomDialog_ViewBinding extends LeadCustomAlertDialog_ViewBinding {
  public PromotedCustomDialog_ViewBinding(PromotedCustomDialog target, View source) {
    super(target, source);

    // The parent looks up tvHeaderTitle as optional, but this lookup is required, so a layout
    // without a header fails binding for this dialog.
    target.tvPromotionTitle = Utils.findRequiredViewAsType(source, R.id.tvHeaderTitle, "field 'tvPromotionTitle'", TextView.class);
    // The found view is stored on the target.
  }
}
