/*
 * Holds typed references to the six child views of the custom_notif_juststart_time layout, under a
 * RelativeLayout root. Inflation always ends in bind, which requires btnHome, btnStop,
 * tvBudgetUsed, tvTimer, tvTitle and tvTypeBudget in that order and stops at the first one that is
 * absent. An instance therefore exists only when every field is non-null. Callers reach the root
 * through getRoot and each child through its public final field.
 */
package com.jalrotor.timebudget3.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Chronometer;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalrotor.timebudget3.R;

public final class CustomNotifJuststartTimeBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FrameLayout btnHome;

  @NonNull
  public final FrameLayout btnStop;

  @NonNull
  public final TextView tvBudgetUsed;

  /**
   * tvTimer is declared as a Chronometer, so the view with this id must be a Chronometer or a
   * subclass of it.
   */
  @NonNull
  public final Chronometer tvTimer;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvTypeBudget;

  /**
   * The constructor is private, so bind is the only way to create an instance and its null checks
   * cannot be skipped.
   */
  private CustomNotifJuststartTimeBinding(@NonNull RelativeLayout rootView,
      @NonNull FrameLayout btnHome, @NonNull FrameLayout btnStop, @NonNull TextView tvBudgetUsed,
      @NonNull Chronometer tvTimer, @NonNull TextView tvTitle, @NonNull TextView tvTypeBudget) {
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
  public static CustomNotifJuststartTimeBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is neither attached nor given layout params derived from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomNotifJuststartTimeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The tree is inflated detached and attached afterwards with addView, so bind always receives
    // the layout's own root. A null parent together with attachToParent true throws at addView.
    View root = inflater.inflate(R.layout.custom_notif_juststart_time, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomNotifJuststartTimeBinding bind(@NonNull View rootView) {
    // The id being looked up is kept so a missing view can be named in the error.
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
      // If the view with this id is not a Chronometer, the assignment fails with
      // ClassCastException instead of the missing-view message.
      Chronometer tvTimer = ViewBindings.findChildViewById(rootView, id);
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

      // The root is cast only after all six lookups succeed, so a root that is not a
      // RelativeLayout fails here and not earlier.
      return new CustomNotifJuststartTimeBinding((RelativeLayout) rootView, btnHome, btnStop,
          tvBudgetUsed, tvTimer, tvTitle, tvTypeBudget);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
