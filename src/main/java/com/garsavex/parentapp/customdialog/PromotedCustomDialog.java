package com.garsavex.parentapp.customdialog;

public final class PromotedCustomDialog extends LeadCustomAlertDialog {
  /**
   * The constructor is protected on a final class, so only code in this package can create
   * instances.
   */
  protected PromotedCustomDialog() {
    super(null);
  }
}
