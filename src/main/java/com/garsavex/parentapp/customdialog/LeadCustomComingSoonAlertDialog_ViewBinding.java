/*
 * Binds LeadCustomComingSoonAlertDialog's header, tag line, close icon and coming-soon text, and
 * routes taps on the close icon to onActionClicked. The close view is kept so that unbind can
 * remove its listener. unbind clears the target first, so a second call throws, and then nulls all
 * four dialog fields.
 */
package com.garsavex.parentapp.customdialog;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garsavex.parentapp.R;

public class LeadCustomComingSoonAlertDialog_ViewBinding implements Unbinder {
  /**
   * Becomes null after unbind, which makes any later unbind throw.
   */
  private LeadCustomComingSoonAlertDialog target;

  private View closeView;

  public LeadCustomComingSoonAlertDialog_ViewBinding(final LeadCustomComingSoonAlertDialog target,
      View source) {
    this.target = target;

    // The header and the coming-soon text are optional and stay null when absent; the tag line and
    // close icon are required.
    target.tvHeaderTitle = Utils.findOptionalViewAsType(source, R.id.tvHeaderTitle, "field 'tvHeaderTitle'", TextView.class);
    target.tvTagLine = Utils.findRequiredViewAsType(source, R.id.tvTagLine, "field 'tvTagLine'", TextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.icClose, "field 'close' and method 'onActionClicked'");
    target.close = Utils.castView(view, R.id.icClose, "field 'close'", ImageView.class);
    closeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onActionClicked();
      }
    });
    target.tvComingSoon = Utils.findOptionalViewAsType(source, R.id.tvComingSoon, "field 'tvComingSoon'", TextView.class);
  }

  @Override
  public void unbind() {
    LeadCustomComingSoonAlertDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvHeaderTitle = null;
    target.tvTagLine = null;
    target.close = null;
    target.tvComingSoon = null;

    // closeView is never null here, because icClose is a required view.
    closeView.setOnClickListener(null);
    closeView = null;
  }
}
