/*
 * Holds typed references to the six child views of the custom_notif_recording_no_budget layout,
 * under a RelativeLayout root. It binds the same ids with the same types as the juststart binding
 * in this package: tvTimer is a Chronometer and the rest are FrameLayout or TextView. Only the
 * inflated layout differs. bind checks the ids in declaration order, stops at the first absent one
 * and throws with its name. A returned instance always has every field set.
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

/**
 * No field is reassigned after construction: each view reference is final and is set once in the
 * private constructor.
 */
public final class CustomNotifRecordingNoBudgetBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FrameLayout btnHome;

  @NonNull
  public final FrameLayout btnStop;

  @NonNull
  public final TextView tvBudgetUsed;

  /**
   * tvTimer is typed as a Chronometer, so the layout must supply a Chronometer, or a subclass of
   * it, under this id.
   */
  @NonNull
  public final Chronometer tvTimer;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvTypeBudget;

  private CustomNotifRecordingNoBudgetBinding(@NonNull RelativeLayout rootView,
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
  public static CustomNotifRecordingNoBudgetBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and false, so the returned root is unattached and has no layout
    // params taken from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomNotifRecordingNoBudgetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false and then calling addView means bind always gets the layout's root.
    // Passing attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.custom_notif_recording_no_budget, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomNotifRecordingNoBudgetBinding bind(@NonNull View rootView) {
    // The id being looked up is kept so a missing view can be named in the error.
    int id;
    missingId: {
      id = R.id.btnHome;
      FrameLayout btnHome = ViewBindings.findChildViewById(rootView, id);
      if (btnHome == null) {
        // Each null check leaves id at the value just looked up, so the thrown message names this
        // view.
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
      // A view with this id that is not a Chronometer causes a ClassCastException here, not the
      // missing-view error.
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

      // The root is cast to RelativeLayout only after every lookup has succeeded.
      return new CustomNotifRecordingNoBudgetBinding((RelativeLayout) rootView, btnHome, btnStop,
          tvBudgetUsed, tvTimer, tvTitle, tvTypeBudget);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
