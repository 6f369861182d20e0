/*
 * Assigns ShareDialog's four bound fields by finding their ids in the given view; the
 * required-view lookups fail when an id is missing. unbind is empty, so the fields keep their
 * references.
 */
package com.garsavex.parentapp.customdialog;

import android.view.View;
import android.widget.ImageView;

import butterknife.internal.Utils;

import butterknife.Unbinder;

import com.garsavex.parentapp.R;

public class ShareDialog_ViewBinding implements Unbinder {
 public ShareDialog_ViewBinding(ShareDialog target, View view) {
  target.fbImageView = Utils.findRequiredViewAsType(view, R.id.fb, "field 'fbImageView'", ImageView.class);
  target.twImageView = Utils.findRequiredViewAsType(view, R.id.tw, "field 'twImageView'", ImageView.class);
  target.waImageView = Utils.findRequiredViewAsType(view, R.id.wa, "field 'waImageView'", ImageView.class);
  target.container = Utils.findRequiredView(view, R.id.container, "field 'container'");
 }

 @Override
 public void unbind() {
 }
}
