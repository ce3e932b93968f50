/*
 * Wraps the header_sort_powermenu layout, whose root is a single TextView, so the binding keeps
 * only that root. inflate inflates the layout, adds it to the parent only when asked, and calls
 * bind, which rejects a null root and casts it.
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

public final class HeaderSortPowermenuBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  private HeaderSortPowermenuBinding(@NonNull TextView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static HeaderSortPowermenuBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HeaderSortPowermenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes inflate return the TextView itself rather than the parent.
    View root = inflater.inflate(R.layout.header_sort_powermenu, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HeaderSortPowermenuBinding bind(@NonNull View rootView) {
    // No children are searched for; a null root throws a NullPointerException whose message is
    // rootView, and a root of any other view type fails the cast with ClassCastException.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new HeaderSortPowermenuBinding((TextView) rootView);
  }
}
