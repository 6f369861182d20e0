/*
 * Alert-dialog variant holding one extra title view, which its view binding fills in.
 */
package com.garsavex.parentapp.customdialog;

import android.widget.TextView;

public final class PromotedCustomDialog extends LeadCustomAlertDialog {
  TextView tvPromotionTitle;

  protected PromotedCustomDialog() {
    super(null);
  }
}
