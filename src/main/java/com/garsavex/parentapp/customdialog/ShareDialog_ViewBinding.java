package com.garsavex.parentapp.customdialog;

import android.view.View;
import android.widget.ImageView;

import binding.ViewUtils;

import butterknife.Unbinder;

import com.garsavex.parentapp.R;

public class ShareDialog_ViewBinding implements Unbinder {
 public ShareDialog_ViewBinding(ShareDialog target, View view) {
  target.fbImageView = ViewUtils.findRequiredViewAsType(view, R.id.fb, "field 'fbImageView'", ImageView.class);
  target.twImageView = ViewUtils.findRequiredViewAsType(view, R.id.tw, "field 'twImageView'", ImageView.class);
  target.waImageView = ViewUtils.findRequiredViewAsType(view, R.id.wa, "field 'waImageView'", ImageView.class);
  target.container = ViewUtils.findRequiredView(view, R.id.container, "field 'container'");
 }
}
