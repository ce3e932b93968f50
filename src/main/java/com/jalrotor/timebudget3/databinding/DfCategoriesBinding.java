/*
 * Binds the df_categories card, holding btnClose2 and the EpoxyRecyclerView rvCategory. inflate
 * creates the view and delegates to bind, which resolves both ids in order and either returns the
 * instance or throws on the first missing one.
 */
package com.jalrotor.timebudget3.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.epoxy.EpoxyRecyclerView;
import com.google.android.material.card.MaterialCardView;
import com.jalrotor.timebudget3.R;

/**
 * Typed references to the views of the df_categories layout; bind fails if any of them is missing.
 */
public final class DfCategoriesBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final AppCompatImageButton btnClose2;

  /**
   * An EpoxyRecyclerView, whose setController accepts an EpoxyController directly.
   */
  @NonNull
  public final EpoxyRecyclerView rvCategory;

  private DfCategoriesBinding(@NonNull MaterialCardView rootView,
      @NonNull AppCompatImageButton btnClose2, @NonNull EpoxyRecyclerView rvCategory) {
    this.rootView = rootView;
    this.btnClose2 = btnClose2;
    this.rvCategory = rvCategory;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static DfCategoriesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DfCategoriesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout params only; attaching is left to addView below, which requires a
    // non-null parent.
    View root = inflater.inflate(R.layout.df_categories, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DfCategoriesBinding bind(@NonNull View rootView) {
    // Holds the current lookup's id so the throw below can name it.
    int id;
    missingId: {
      id = R.id.btnClose2;
      AppCompatImageButton btnClose2 = ViewBindings.findChildViewById(rootView, id);
      if (btnClose2 == null) {
        break missingId;
      }

      id = R.id.rvCategory;
      EpoxyRecyclerView rvCategory = ViewBindings.findChildViewById(rootView, id);
      if (rvCategory == null) {
        break missingId;
      }

      // Casting the root assumes the layout's top view is a MaterialCardView.
      return new DfCategoriesBinding((MaterialCardView) rootView, btnClose2, rvCategory);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
