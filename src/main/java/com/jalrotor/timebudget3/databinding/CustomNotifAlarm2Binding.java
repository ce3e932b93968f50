/*
 * Binds custom_notif_alarm2, a RelativeLayout root with nine tracked children: two FrameLayouts,
 * an ImageView, three LinearLayouts, a Chronometer and two TextViews. inflate builds the tree and
 * passes its root to bind. bind resolves the children one by one in a fixed order and constructs
 * the binding only when every one is present. The constructor is private, so instances come only
 * from bind, and every public field is final and non-null once built.
 */
package com.jalrotor.timebudget3.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Chronometer;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalrotor.timebudget3.R;

public final class CustomNotifAlarm2Binding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FrameLayout btnHome;

  @NonNull
  public final FrameLayout btnStop;

  @NonNull
  public final ImageView ivAlarm;

  @NonNull
  public final LinearLayout layoutAlarm;

  @NonNull
  public final LinearLayout layoutJustStart;

  @NonNull
  public final LinearLayout layoutRepetition;

  @NonNull
  public final Chronometer mChrono;

  @NonNull
  public final TextView tvDescription;

  @NonNull
  public final TextView tvTitle;

  private CustomNotifAlarm2Binding(@NonNull RelativeLayout rootView, @NonNull FrameLayout btnHome,
      @NonNull FrameLayout btnStop, @NonNull ImageView ivAlarm, @NonNull LinearLayout layoutAlarm,
      @NonNull LinearLayout layoutJustStart, @NonNull LinearLayout layoutRepetition,
      @NonNull Chronometer mChrono, @NonNull TextView tvDescription, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnHome = btnHome;
    this.btnStop = btnStop;
    this.ivAlarm = ivAlarm;
    this.layoutAlarm = layoutAlarm;
    this.layoutJustStart = layoutJustStart;
    this.layoutRepetition = layoutRepetition;
    this.mChrono = mChrono;
    this.tvDescription = tvDescription;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomNotifAlarm2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomNotifAlarm2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is always inflated unattached, so the returned view is this layout's root.
    // Attachment, if requested, is a separate addView that needs a non-null parent.
    View root = inflater.inflate(R.layout.custom_notif_alarm2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomNotifAlarm2Binding bind(@NonNull View rootView) {
    // id tracks the lookup in progress, so after a break it names the first absent view. For
    // example, with btnHome and btnStop present but ivAlarm absent, the message names ivAlarm and
    // the remaining six are never searched.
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

      id = R.id.ivAlarm;
      ImageView ivAlarm = ViewBindings.findChildViewById(rootView, id);
      if (ivAlarm == null) {
        break missingId;
      }

      id = R.id.layoutAlarm;
      LinearLayout layoutAlarm = ViewBindings.findChildViewById(rootView, id);
      if (layoutAlarm == null) {
        break missingId;
      }

      id = R.id.layoutJustStart;
      LinearLayout layoutJustStart = ViewBindings.findChildViewById(rootView, id);
      if (layoutJustStart == null) {
        break missingId;
      }

      id = R.id.layoutRepetition;
      LinearLayout layoutRepetition = ViewBindings.findChildViewById(rootView, id);
      if (layoutRepetition == null) {
        break missingId;
      }

      // The Chronometer is only located here; bind neither sets its base nor starts it.
      id = R.id.mChrono;
      Chronometer mChrono = ViewBindings.findChildViewById(rootView, id);
      if (mChrono == null) {
        break missingId;
      }

      id = R.id.tvDescription;
      TextView tvDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvDescription == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root cast comes last, after all nine lookups, so a root of another type throws a
      // ClassCastException only when every child is present.
      return new CustomNotifAlarm2Binding((RelativeLayout) rootView, btnHome, btnStop, ivAlarm,
          layoutAlarm, layoutJustStart, layoutRepetition, mChrono, tvDescription, tvTitle);
    }
    // Converts the failing id to its resource name for the exception message. The
    // NullPointerException propagates to whoever called inflate or bind.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
