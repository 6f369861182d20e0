/*
 * Adds LeadCustomImageAlertDialog's earned-XP text and XP image to the shared alert bindings. Both
 * views are required, so the layout must provide them with these types.
 */
package com.garsavex.parentapp.customdialog;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.garsavex.parentapp.R;

public final class LeadCustomImageAlertDialog_ViewBinding extends LeadCustomAlertDialog_ViewBinding {
  public LeadCustomImageAlertDialog_ViewBinding(LeadCustomImageAlertDialog target, View source) {
    super(target, source);

    target.tvEarnedXp = Utils.findRequiredViewAsType(source, R.id.tvEarnedXp, "field 'tvEarnedXp'", TextView.class);
    target.ivXp = Utils.findRequiredViewAsType(source, R.id.ivXp, "field 'ivXp'", ImageView.class);
  }
}
