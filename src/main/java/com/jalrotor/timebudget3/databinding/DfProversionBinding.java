/*
 * Inflates the df_proversion layout, or takes a view that was already inflated, and resolves its
 * close button, submit button and feature text into public final fields that callers read
 * directly. Both inflate overloads end in bind. bind does every id lookup and is the only caller
 * of the private constructor, so each instance it returns holds three non-null child views and a
 * MaterialCardView root.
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
 * Typed references to the views of the df_proversion layout; bind fails if any of them is missing.
 */
public final class DfProversionBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final AppCompatImageButton btnClose2;

  @NonNull
  public final MaterialButton btnSubmit;

  @NonNull
  public final TextView tvFeature;

  private DfProversionBinding(@NonNull MaterialCardView rootView,
      @NonNull AppCompatImageButton btnClose2, @NonNull MaterialButton btnSubmit,
      @NonNull TextView tvFeature) {
    this.rootView = rootView;
    this.btnClose2 = btnClose2;
    this.btnSubmit = btnSubmit;
    this.tvFeature = tvFeature;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static DfProversionBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the inflater has no container from which to build layout params for the
    // root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DfProversionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can size the root; attaching is done on the next
    // line instead. When attachToParent is true, parent must be non-null or addView throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.df_proversion, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DfProversionBinding bind(@NonNull View rootView) {
    // Keeps the id of the current lookup, so after a break it still names the first view that was
    // not found.
    int id;
    // Any null lookup breaks out of this block and skips the return, which leaves the exception
    // below as the only other exit.
    missingId: {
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

      id = R.id.tvFeature;
      TextView tvFeature = ViewBindings.findChildViewById(rootView, id);
      if (tvFeature == null) {
        break missingId;
      }

      // The root is cast without a check, so a root that is not a MaterialCardView throws
      // ClassCastException.
      return new DfProversionBinding((MaterialCardView) rootView, btnClose2, btnSubmit, tvFeature);
    }
    // Example: if btnClose2 and btnSubmit are both absent, the break happens at btnClose2, so only
    // that name, in package:id/btnClose2 form, appears in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
