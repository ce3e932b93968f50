/*
 * Holds typed references to the four views of the a_test_sku layout under a ConstraintLayout root.
 * Callers either inflate the layout with one of the two inflate methods or pass an already
 * inflated view to bind. Both paths end in bind, which looks up each required child by id and
 * builds the instance only when all four are found. The fields are final and set once in the
 * private constructor, so a binding always reflects the view tree it was built from.
 */
package com.jalrotor.timebudget3.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalrotor.timebudget3.R;

public final class ATestSkuBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnClearHistory;

  @NonNull
  public final Button button2;

  @NonNull
  public final RecyclerView recyclerViewSku;

  @NonNull
  public final TextView tvInfo;

  private ATestSkuBinding(@NonNull ConstraintLayout rootView, @NonNull Button btnClearHistory,
      @NonNull Button button2, @NonNull RecyclerView recyclerViewSku, @NonNull TextView tvInfo) {
    this.rootView = rootView;
    this.btnClearHistory = btnClearHistory;
    this.button2 = button2;
    this.recyclerViewSku = recyclerViewSku;
    this.tvInfo = tvInfo;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ATestSkuBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ATestSkuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is always inflated unattached, and the parent only supplies layout parameters, so
    // bind receives the layout root rather than the parent. Passing true for attachToParent with a
    // null parent makes parent.addView throw a NullPointerException.
    View root = inflater.inflate(R.layout.a_test_sku, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ATestSkuBinding bind(@NonNull View rootView) {
    // id is assigned before each lookup, so when a lookup fails and control breaks out of the
    // block, it still names the view that was missing.
    int id;
    missingId: {
      id = R.id.btnClearHistory;
      Button btnClearHistory = ViewBindings.findChildViewById(rootView, id);
      if (btnClearHistory == null) {
        break missingId;
      }

      id = R.id.button2;
      Button button2 = ViewBindings.findChildViewById(rootView, id);
      if (button2 == null) {
        break missingId;
      }

      id = R.id.recyclerViewSku;
      RecyclerView recyclerViewSku = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewSku == null) {
        break missingId;
      }

      id = R.id.tvInfo;
      TextView tvInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvInfo == null) {
        break missingId;
      }

      return new ATestSkuBinding((ConstraintLayout) rootView, btnClearHistory, button2,
          recyclerViewSku, tvInfo);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
