/*
 * Binds the df_choose_icon card: btnClose2 and a plain RecyclerView rvIcon. inflate builds the
 * view and passes it to bind, which resolves the two ids in order and returns the instance or
 * throws naming the first one not found.
 */
package com.jalrotor.timebudget3.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.jalrotor.timebudget3.R;

/**
 * Typed references to the views of the df_choose_icon layout; bind fails if any of them is missing.
 */
public final class DfChooseIconBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final AppCompatImageButton btnClose2;

  @NonNull
  public final RecyclerView rvIcon;

  private DfChooseIconBinding(@NonNull MaterialCardView rootView,
      @NonNull AppCompatImageButton btnClose2, @NonNull RecyclerView rvIcon) {
    this.rootView = rootView;
    this.btnClose2 = btnClose2;
    this.rvIcon = rvIcon;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static DfChooseIconBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root's layout_ attributes are dropped and the view stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DfChooseIconBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Only addView below attaches, so attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.df_choose_icon, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DfChooseIconBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.btnClose2;
      AppCompatImageButton btnClose2 = ViewBindings.findChildViewById(rootView, id);
      if (btnClose2 == null) {
        break missingId;
      }

      id = R.id.rvIcon;
      // If btnClose2 was found but this returns null, id now names rvIcon in the error.
      RecyclerView rvIcon = ViewBindings.findChildViewById(rootView, id);
      if (rvIcon == null) {
        break missingId;
      }

      return new DfChooseIconBinding((MaterialCardView) rootView, btnClose2, rvIcon);
    }
    // getResourceName yields package:type/entry, here com.jalrotor.timebudget3:id/rvIcon for a
    // missing rvIcon.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
