/*
 * Holds typed references to the six child views of the custom_notif__time_alarm layout, under a
 * RelativeLayout root. The inflate overloads produce the tree and pass it to bind. bind looks up
 * btnHome, btnStop, tvBudgetUsed, tvTimer, tvTitle and tvTypeBudget in that order. It returns an
 * instance with every field non-null, or throws naming the first id it could not find. tvTimer
 * here is a TextView rather than a Chronometer, so callers get only TextView methods on it.
 */
package com.jalrotor.timebudget3.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalrotor.timebudget3.R;

public final class CustomNotifTimeAlarmBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FrameLayout btnHome;

  @NonNull
  public final FrameLayout btnStop;

  @NonNull
  public final TextView tvBudgetUsed;

  @NonNull
  public final TextView tvTimer;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvTypeBudget;

  /**
   * The constructor is private, so the only way in is through bind and its per-id checks.
   */
  private CustomNotifTimeAlarmBinding(@NonNull RelativeLayout rootView,
      @NonNull FrameLayout btnHome, @NonNull FrameLayout btnStop, @NonNull TextView tvBudgetUsed,
      @NonNull TextView tvTimer, @NonNull TextView tvTitle, @NonNull TextView tvTypeBudget) {
    this.rootView = rootView;
    this.btnHome = btnHome;
    this.btnStop = btnStop;
    this.tvBudgetUsed = tvBudgetUsed;
    this.tvTimer = tvTimer;
    this.tvTitle = tvTitle;
    this.tvTypeBudget = tvTypeBudget;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomNotifTimeAlarmBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for inflating with no parent, which leaves the root unattached and without
    // parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomNotifTimeAlarmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given only for layout params. Attaching is done by hand below, which needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.custom_notif__time_alarm, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomNotifTimeAlarmBinding bind(@NonNull View rootView) {
    // The id being looked up is kept so a missing view can be named in the error.
    int id;
    missingId: {
      id = R.id.btnHome;
      FrameLayout btnHome = ViewBindings.findChildViewById(rootView, id);
      // On null, control jumps past the return to the throw, and id still holds this lookup's
      // value.
      if (btnHome == null) {
        break missingId;
      }

      id = R.id.btnStop;
      FrameLayout btnStop = ViewBindings.findChildViewById(rootView, id);
      if (btnStop == null) {
        break missingId;
      }

      id = R.id.tvBudgetUsed;
      TextView tvBudgetUsed = ViewBindings.findChildViewById(rootView, id);
      if (tvBudgetUsed == null) {
        break missingId;
      }

      id = R.id.tvTimer;
      // The id is accepted for any TextView, including subclasses such as Chronometer.
      TextView tvTimer = ViewBindings.findChildViewById(rootView, id);
      if (tvTimer == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tvTypeBudget;
      TextView tvTypeBudget = ViewBindings.findChildViewById(rootView, id);
      if (tvTypeBudget == null) {
        break missingId;
      }

      // The RelativeLayout cast comes last, so a root of another type fails only after all six
      // views were found.
      return new CustomNotifTimeAlarmBinding((RelativeLayout) rootView, btnHome, btnStop,
          tvBudgetUsed, tvTimer, tvTitle, tvTypeBudget);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
