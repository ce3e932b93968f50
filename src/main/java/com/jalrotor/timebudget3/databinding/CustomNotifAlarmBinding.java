/*
 * Binds custom_notif_alarm, a RelativeLayout root with two FrameLayouts and four TextViews. Both
 * inflate overloads end in bind, which checks the six ids in a fixed order. It either returns a
 * fully populated binding or throws an exception naming the first id it could not find. Its
 * btnHome, btnStop and tvTitle ids are also looked up by CustomNotifAlarm2Binding, but the two
 * bindings inflate different layouts and share no state.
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

public final class CustomNotifAlarmBinding implements ViewBinding {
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

  private CustomNotifAlarmBinding(@NonNull RelativeLayout rootView, @NonNull FrameLayout btnHome,
      @NonNull FrameLayout btnStop, @NonNull TextView tvBudgetUsed, @NonNull TextView tvTimer,
      @NonNull TextView tvTitle, @NonNull TextView tvTypeBudget) {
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
  public static CustomNotifAlarmBinding inflate(@NonNull LayoutInflater inflater) {
    // A convenience form with no parent, so the root gets no layout parameters from a container
    // and is never attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomNotifAlarmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A given parent only affects layout parameters at inflation. The root is added to it
    // afterwards when attachToParent is true, which throws a NullPointerException if the parent is
    // null.
    View root = inflater.inflate(R.layout.custom_notif_alarm, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomNotifAlarmBinding bind(@NonNull View rootView) {
    // id is set before each lookup so the failure path below can report which view was missing.
    // Lookups after the first failure never run.
    int id;
    missingId: {
      id = R.id.btnHome;
      FrameLayout btnHome = ViewBindings.findChildViewById(rootView, id);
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

      // Casting the root here throws a ClassCastException if the layout's top element is not a
      // RelativeLayout.
      return new CustomNotifAlarmBinding((RelativeLayout) rootView, btnHome, btnStop, tvBudgetUsed,
          tvTimer, tvTitle, tvTypeBudget);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
