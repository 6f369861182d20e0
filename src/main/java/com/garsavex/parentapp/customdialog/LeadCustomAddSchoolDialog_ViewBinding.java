/*
 * Adds LeadCustomAddSchoolDialog's city and school-name inputs to the shared alert-dialog
 * bindings. Both ids must be present as AppCompatEditText in the layout, or binding fails.
 */
package com.garsavex.parentapp.customdialog;

import android.view.View;

import androidx.appcompat.widget.AppCompatEditText;

import butterknife.internal.Utils;

import com.garsavex.parentapp.R;

public final class LeadCustomAddSchoolDialog_ViewBinding extends LeadCustomAlertDialog_ViewBinding {
  public LeadCustomAddSchoolDialog_ViewBinding(LeadCustomAddSchoolDialog target, View source) {
    super(target, source);

    target.edtCity = Utils.findRequiredViewAsType(source, R.id.edtCity, "field 'edtCity'", AppCompatEditText.class);
    target.edtSchoolName = Utils.findRequiredViewAsType(source, R.id.edtSchoolName, "field 'edtSchoolName'", AppCompatEditText.class);
  }
}
