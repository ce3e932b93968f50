/*
 * Wraps the item_brand2 layout, whose root is a TextView that also serves as the tvBrand field.
 * inflate inflates the layout, adds it to the parent only when asked, and calls bind, which
 * rejects a null root and builds the binding from that one view.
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

public final class ItemBrand2Binding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView tvBrand;

  /**
   * Both parameters receive the same view from bind.
   */
  private ItemBrand2Binding(@NonNull TextView rootView, @NonNull TextView tvBrand) {
    this.rootView = rootView;
    this.tvBrand = tvBrand;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBrand2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBrand2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_brand2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBrand2Binding bind(@NonNull View rootView) {
    // A null root throws a NullPointerException whose message is rootView, before any cast is
    // attempted.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // tvBrand is not searched for by id: the root TextView is reused, so tvBrand and getRoot()
    // return the same object, and a root that is not a TextView throws ClassCastException here.
    TextView tvBrand = (TextView) rootView;

    return new ItemBrand2Binding((TextView) rootView, tvBrand);
  }
}
