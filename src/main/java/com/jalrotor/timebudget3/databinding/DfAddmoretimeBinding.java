/*
 * Binds the df_addmoretime card: cancel, close and submit buttons plus tvTime and tvTitle texts.
 * inflate makes the view and passes it to bind, which fetches the five ids in order and builds the
 * instance, or throws naming the first one absent.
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
import com.jalrotor.timebudget3.R;

/**
 * Typed references to the views of the df_addmoretime layout; bind fails if any of them is missing.
 */
public final class DfAddmoretimeBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  /**
   * btnCancel and btnSubmit are MaterialButtons while btnClose2 is an AppCompatImageButton; bind's
   * typed locals must match the layout's classes or a ClassCastException results.
   */
  @NonNull
  public final MaterialButton btnCancel;

  @NonNull
  public final AppCompatImageButton btnClose2;

  @NonNull
  public final MaterialButton btnSubmit;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvTitle;

  private DfAddmoretimeBinding(@NonNull MaterialCardView rootView,
      @NonNull MaterialButton btnCancel, @NonNull AppCompatImageButton btnClose2,
      @NonNull MaterialButton btnSubmit, @NonNull TextView tvTime, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnClose2 = btnClose2;
    this.btnSubmit = btnSubmit;
    this.tvTime = tvTime;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static DfAddmoretimeBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the view detached with no parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DfAddmoretimeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false stops the inflater attaching; the optional addView below does it, so attachToParent
    // true with a null parent throws NullPointerException.
    View root = inflater.inflate(R.layout.df_addmoretime, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DfAddmoretimeBinding bind(@NonNull View rootView) {
    int id;
    // Every failed lookup breaks here to the throw, so no partly filled instance is built.
    missingId: {
      id = R.id.btnCancel;
      MaterialButton btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btnClose2;
      AppCompatImageButton btnClose2 = ViewBindings.findChildViewById(rootView, id);
      if (btnClose2 == null) {
        break missingId;
      }

      id = R.id.btnSubmit;
      MaterialButton btnSubmit = ViewBindings.findChildViewById(rootView, id);
      if (btnSubmit == null) {
        break missingId;
      }

      id = R.id.tvTime;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only after all five lookups returned non-null views.
      return new DfAddmoretimeBinding((MaterialCardView) rootView, btnCancel, btnClose2, btnSubmit,
          tvTime, tvTitle);
    }
    // A missing tvTime, for instance, gives Missing required view with ID:
    // com.jalrotor.timebudget3:id/tvTime.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
