/*
 * Gives typed access to the f_dashboard_new layout: an image view and an EpoxyRecyclerView under a
 * ConstraintLayout root. Inflation goes through bind. bind either returns a binding with both
 * views found or throws naming the first missing one, and no other path reaches the private
 * constructor.
 */
package com.jalrotor.timebudget3.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.epoxy.EpoxyRecyclerView;
import com.jalrotor.timebudget3.R;

/**
 * Typed references to the views of the f_dashboard_new layout; bind fails if any of them is missing.
 */
public final class FDashboardNewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivMore;

  @NonNull
  public final EpoxyRecyclerView recyclerView;

  private FDashboardNewBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivMore,
      @NonNull EpoxyRecyclerView recyclerView) {
    this.rootView = rootView;
    this.ivMore = ivMore;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FDashboardNewBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates unattached; the caller adds getRoot() to its container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FDashboardNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When attachToParent is true the parent must be non-null, because the attach is a direct
    // addView call.
    View root = inflater.inflate(R.layout.f_dashboard_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FDashboardNewBinding bind(@NonNull View rootView) {
    int id;
    // The ivMore lookup comes first, so when both views are missing the error names ivMore.
    missingId: {
      id = R.id.ivMore;
      ImageView ivMore = ViewBindings.findChildViewById(rootView, id);
      if (ivMore == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      EpoxyRecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // Root must be a ConstraintLayout or this cast throws ClassCastException.
      return new FDashboardNewBinding((ConstraintLayout) rootView, ivMore, recyclerView);
    }
    // getResourceName gives a package:id/entry string for the message rather than the raw integer
    // id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
