/*
 * Binds the df_loading layout, which exposes no child views, so the object holds only the
 * MaterialCardView root that getRoot returns.
 */
package com.jalrotor.timebudget3.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.card.MaterialCardView;
import com.jalrotor.timebudget3.R;

/**
 * Typed references to the views of the df_loading layout; bind fails if any of them is missing.
 */
public final class DfLoadingBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  private DfLoadingBinding(@NonNull MaterialCardView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static DfLoadingBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and leaves the root detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DfLoadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that the card is returned; attaching, if requested, happens next
    // and needs a non-null parent.
    View root = inflater.inflate(R.layout.df_loading, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DfLoadingBinding bind(@NonNull View rootView) {
    // With no children to look up, the only check is on the root itself; a null root fails here
    // with the message rootView rather than later.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }
    // The cast throws ClassCastException if the supplied view is not a MaterialCardView.
    return new DfLoadingBinding((MaterialCardView) rootView);
  }
}
