/*
 * Binds the layout R.layout.d_prestart_timer, whose root is a MaterialCardView, to six final
 * fields for its children with ids. inflate creates the view tree and passes it to bind. bind
 * looks up each child in order and throws NullPointerException naming the first id it cannot find.
 */
package com.jalrotor.timebudget3.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textfield.TextInputEditText;
import com.jalrotor.timebudget3.R;

/**
 * Implementing ViewBinding lets code that knows only that interface reach the card through
 * getRoot.
 */
public final class DPrestartTimerBinding implements ViewBinding {
  /**
   * Typed as MaterialCardView, and getRoot returns that type without a cast.
   */
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final AppCompatImageButton btnClose;

  /**
   * An AppCompatImageButton here, so it cannot be used as the FloatingActionButton that
   * DPrestartTimer2Binding exposes under the same name.
   */
  @NonNull
  public final AppCompatImageButton btnJustStart;

  @NonNull
  public final MaterialButton btnSetAlarm;

  @NonNull
  public final TextInputEditText etTime;

  @NonNull
  public final TextInputEditText etTimeSec;

  @NonNull
  public final TextView tvCategoryName;

  private DPrestartTimerBinding(@NonNull MaterialCardView rootView,
      @NonNull AppCompatImageButton btnClose, @NonNull AppCompatImageButton btnJustStart,
      @NonNull MaterialButton btnSetAlarm, @NonNull TextInputEditText etTime,
      @NonNull TextInputEditText etTimeSec, @NonNull TextView tvCategoryName) {
    this.rootView = rootView;
    this.btnClose = btnClose;
    this.btnJustStart = btnJustStart;
    this.btnSetAlarm = btnSetAlarm;
    this.etTime = etTime;
    this.etTimeSec = etTimeSec;
    this.tvCategoryName = tvCategoryName;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static DPrestartTimerBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is supplied, so the card is returned detached and without container-specific
    // layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DPrestartTimerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is the card itself; attaching, if requested, is
    // done below.
    View root = inflater.inflate(R.layout.d_prestart_timer, parent, false);
    // Requires a non-null parent whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DPrestartTimerBinding bind(@NonNull View rootView) {
    // The first view that is not found breaks out with its id for the error message.
    int id;
    // The successful return is inside this labeled block, so falling out of it always means a
    // lookup failed.
    missingId: {
      id = R.id.btnClose;
      AppCompatImageButton btnClose = ViewBindings.findChildViewById(rootView, id);
      if (btnClose == null) {
        break missingId;
      }

      id = R.id.btnJustStart;
      AppCompatImageButton btnJustStart = ViewBindings.findChildViewById(rootView, id);
      if (btnJustStart == null) {
        break missingId;
      }

      id = R.id.btnSetAlarm;
      MaterialButton btnSetAlarm = ViewBindings.findChildViewById(rootView, id);
      if (btnSetAlarm == null) {
        break missingId;
      }

      id = R.id.etTime;
      TextInputEditText etTime = ViewBindings.findChildViewById(rootView, id);
      if (etTime == null) {
        break missingId;
      }

      id = R.id.etTimeSec;
      TextInputEditText etTimeSec = ViewBindings.findChildViewById(rootView, id);
      if (etTimeSec == null) {
        break missingId;
      }

      id = R.id.tvCategoryName;
      TextView tvCategoryName = ViewBindings.findChildViewById(rootView, id);
      if (tvCategoryName == null) {
        break missingId;
      }

      // Throws ClassCastException if the root view passed in is not a MaterialCardView, even when
      // all six children exist.
      return new DPrestartTimerBinding((MaterialCardView) rootView, btnClose, btnJustStart,
          btnSetAlarm, etTime, etTimeSec, tvCategoryName);
    }
    // The id is turned into a readable resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
