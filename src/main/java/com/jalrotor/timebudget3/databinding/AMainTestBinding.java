/*
 * Binds R.layout.a_main_test, which exposes no child views, so the binding holds only its
 * LinearLayout root.
 */
package com.jalrotor.timebudget3.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.jalrotor.timebudget3.R;

public final class AMainTestBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private AMainTestBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AMainTestBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AMainTestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps the returned view as the layout root. A non-null parent is needed
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.a_main_test, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AMainTestBinding bind(@NonNull View rootView) {
    // With no child lookups that could fail, this check alone stops a null root; casting null
    // succeeds, so it would otherwise be stored.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new AMainTestBinding((LinearLayout) rootView);
  }
}
