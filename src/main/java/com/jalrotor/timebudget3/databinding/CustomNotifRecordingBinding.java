/*
 * Holds typed references to the five child views of the custom_notif_recording layout, under a
 * RelativeLayout root. The inflate overloads create the tree and hand it to bind. bind checks
 * btnHome, btnStop, tvTimer, tvTitle and tvTypeBudget in that order and throws, naming the first
 * missing id. Here tvTimer is bound as a plain TextView, so any TextView, or any subclass of it,
 * with that id is accepted.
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

public final class CustomNotifRecordingBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FrameLayout btnHome;

  @NonNull
  public final FrameLayout btnStop;

  @NonNull
  public final TextView tvTimer;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvTypeBudget;

  /**
   * The constructor is private, so bind is the only way to create an instance, and it does so only
   * after every lookup has returned non-null.
   */
  private CustomNotifRecordingBinding(@NonNull RelativeLayout rootView,
      @NonNull FrameLayout btnHome, @NonNull FrameLayout btnStop, @NonNull TextView tvTimer,
      @NonNull TextView tvTitle, @NonNull TextView tvTypeBudget) {
    this.rootView = rootView;
    this.btnHome = btnHome;
    this.btnStop = btnStop;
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
  public static CustomNotifRecordingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomNotifRecordingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not handed to the inflater. Attaching happens below with addView, which
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.custom_notif_recording, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomNotifRecordingBinding bind(@NonNull View rootView) {
    // The id being looked up is kept so a missing view can be named in the error.
    int id;
    missingId: {
      id = R.id.btnHome;
      FrameLayout btnHome = ViewBindings.findChildViewById(rootView, id);
      // A null result breaks out of the block to the throw, and id still names the view that was
      // not found.
      if (btnHome == null) {
        break missingId;
      }

      id = R.id.btnStop;
      FrameLayout btnStop = ViewBindings.findChildViewById(rootView, id);
      if (btnStop == null) {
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

      // The root is cast only at this point, so a root that is not a RelativeLayout fails after
      // the lookups rather than before them.
      return new CustomNotifRecordingBinding((RelativeLayout) rootView, btnHome, btnStop, tvTimer,
          tvTitle, tvTypeBudget);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
