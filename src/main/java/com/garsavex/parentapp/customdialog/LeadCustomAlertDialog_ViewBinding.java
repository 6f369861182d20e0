/*
 * Connects LeadCustomAlertDialog's header, message and action views through ButterKnife and sends
 * their clicks to the dialog's handler methods. The constructor finds each view in source, stores
 * it on the target and keeps each clickable view so that unbind can later detach its listener.
 * unbind may run only once: it clears the target reference first and then nulls the dialog's
 * fields and listeners. Subclass bindings call this constructor before they add their own views.
 */
package com.garsavex.parentapp.customdialog;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garsavex.parentapp.R;

public class LeadCustomAlertDialog_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which makes any second unbind call throw.
   */
  private LeadCustomAlertDialog target;

  private View btnActionView;

  private View secondaryActionView;

  public LeadCustomAlertDialog_ViewBinding(final LeadCustomAlertDialog target, View source) {
    this.target = target;

    // The header is optional: if the layout has no tvHeaderTitle, tvHeader is left null instead of
    // failing.
    target.tvHeader = Utils.findOptionalViewAsType(source, R.id.tvHeaderTitle, "field 'tvHeader'", TextView.class);
    target.tvMessage = Utils.findRequiredViewAsType(source, R.id.tvMessage, "field 'tvMessage'", TextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.btnAction, "field 'btnAction' and method 'onActionClicked'");
    target.btnAction = Utils.castView(view, R.id.btnAction, "field 'btnAction'", TextView.class);
    btnActionView = view;
    // The debouncing listener ignores rapid repeat taps, so onActionClicked does not fire twice
    // for a double tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onActionClicked();
      }
    });
    // The secondary action is optional in some layouts.
    view = source.findViewById(R.id.tvSecondaryAction);
    // When the layout has no secondary action, view is null and the field is set to null.
    target.tvSecondaryAction = Utils.castView(view, R.id.tvSecondaryAction, "field 'tvSecondaryAction'", TextView.class);
    // The listener is attached, and the view kept, only when the view exists; unbind checks for
    // the same null.
    if (view != null) {
      secondaryActionView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View v) {
          target.onSecondaryActionClicked();
        }
      });
    }
  }

  @Override
  public void unbind() {
    LeadCustomAlertDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvHeader = null;
    target.tvMessage = null;
    target.btnAction = null;
    target.tvSecondaryAction = null;

    // btnActionView is always set here, because the constructor requires btnAction.
    btnActionView.setOnClickListener(null);
    btnActionView = null;
    if (secondaryActionView != null) {
      secondaryActionView.setOnClickListener(null);
      secondaryActionView = null;
    }
  }
}
