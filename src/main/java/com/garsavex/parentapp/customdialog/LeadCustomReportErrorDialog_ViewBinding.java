/*
 * Adds LeadCustomReportErrorDialog's dismiss image, comment input and comment error text to the
 * shared alert bindings. All three are required lookups, so a missing id or a wrong view type
 * fails binding.
 */
package com.garsavex.parentapp.customdialog;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.garsavex.parentapp.R;

public final class LeadCustomReportErrorDialog_ViewBinding extends LeadCustomAlertDialog_ViewBinding {
  public LeadCustomReportErrorDialog_ViewBinding(LeadCustomReportErrorDialog target, View source) {
    super(target, source);

    target.dismissImg = Utils.findRequiredViewAsType(source, R.id.dismissImg, "field 'dismissImg'", ImageView.class);
    target.commentBox = Utils.findRequiredViewAsType(source, R.id.commentBox, "field 'commentBox'", EditText.class);
    target.commentErrorTv = Utils.findRequiredViewAsType(source, R.id.commentErrorTv, "field 'commentErrorTv'", TextView.class);
  }
}
