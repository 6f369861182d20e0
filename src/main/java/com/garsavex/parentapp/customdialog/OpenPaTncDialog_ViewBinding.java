/*
 * Adds OpenPaTncDialog's WebView message area and its progress bar to the shared alert bindings.
 * Both views must be present in the layout.
 */
package com.garsavex.parentapp.customdialog;

import android.view.View;
import android.webkit.WebView;
import android.widget.ProgressBar;

import butterknife.internal.Utils;

import com.garsavex.parentapp.R;

public final class OpenPaTncDialog_ViewBinding extends LeadCustomAlertDialog_ViewBinding {
  public OpenPaTncDialog_ViewBinding(OpenPaTncDialog target, View source) {
    super(target, source);

    target.wvMessage = Utils.findRequiredViewAsType(source, R.id.wvMessage, "field 'wvMessage'", WebView.class);
    target.progressBarWeb = Utils.findRequiredViewAsType(source, R.id.progressBarWeb, "field 'progressBarWeb'", ProgressBar.class);
  }
}
