/*
 * Wraps the header_firstweek_powermenu layout, whose root is a single TextView, so the binding
 * holds nothing but that root. inflate inflates the layout, adds it to the parent only when asked,
 * and calls bind, which checks the root for null and casts it.
 */
package com.jalrotor.timebudget3.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.jalrotor.timebudget3.R;

public final class HeaderFirstweekPowermenuBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  private HeaderFirstweekPowermenuBinding(@NonNull TextView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static HeaderFirstweekPowermenuBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HeaderFirstweekPowermenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false returns the TextView itself while parent still supplies layout parameters.
    View root = inflater.inflate(R.layout.header_firstweek_powermenu, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HeaderFirstweekPowermenuBinding bind(@NonNull View rootView) {
    // There are no child ids to look up; a null root is rejected with a NullPointerException whose
    // message is rootView, and a root that is not a TextView fails the cast with
    // ClassCastException.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new HeaderFirstweekPowermenuBinding((TextView) rootView);
  }
}
