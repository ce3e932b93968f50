/*
 * Wraps the bar_vertical layout, whose LinearLayout root holds a nested LinearLayout and two
 * TextViews. inflate creates the view tree and delegates to bind, which resolves the three
 * children by id and stops with an exception as soon as one is absent.
 */
package com.jalrotor.timebudget3.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalrotor.timebudget3.R;

public final class BarVerticalBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout linearBar;

  @NonNull
  public final TextView tvBar;

  @NonNull
  public final TextView tvValue;

  private BarVerticalBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout linearBar,
      @NonNull TextView tvBar, @NonNull TextView tvValue) {
    this.rootView = rootView;
    this.linearBar = linearBar;
    this.tvBar = tvBar;
    this.tvValue = tvValue;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BarVerticalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BarVerticalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false and adding the root by hand means bind always receives
    // the layout root itself rather than the parent. A null parent with attachToParent true throws
    // a NullPointerException at addView.
    View root = inflater.inflate(R.layout.bar_vertical, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BarVerticalBinding bind(@NonNull View rootView) {
    // Lookups run in field order and stop at the first missing view, and id still holds that
    // view's id. For example, if linear_bar exists but tv_bar does not, the exception names tv_bar
    // and tv_value is never searched.
    int id;
    missingId: {
      id = R.id.linear_bar;
      LinearLayout linearBar = ViewBindings.findChildViewById(rootView, id);
      if (linearBar == null) {
        break missingId;
      }

      id = R.id.tv_bar;
      TextView tvBar = ViewBindings.findChildViewById(rootView, id);
      if (tvBar == null) {
        break missingId;
      }

      id = R.id.tv_value;
      TextView tvValue = ViewBindings.findChildViewById(rootView, id);
      if (tvValue == null) {
        break missingId;
      }

      // The cast throws a ClassCastException if the layout's root is not a LinearLayout, and it is
      // reached only after all three children were found.
      return new BarVerticalBinding((LinearLayout) rootView, linearBar, tvBar, tvValue);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
