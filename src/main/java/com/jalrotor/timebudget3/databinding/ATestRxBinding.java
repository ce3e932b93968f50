/*
 * Binds the a_test_rx layout, a ConstraintLayout root holding a Button and a TextView, to typed
 * fields. Both inflate methods end in bind. bind looks up button2 and then recyclerViewSku below
 * the root; the first one not found stops it with a NullPointerException carrying that id's
 * resource name, and otherwise it returns a binding holding the root and both views.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalrotor.timebudget3.R;

public final class ATestRxBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button button2;

  @NonNull
  public final TextView recyclerViewSku;

  private ATestRxBinding(@NonNull ConstraintLayout rootView, @NonNull Button button2,
      @NonNull TextView recyclerViewSku) {
    this.rootView = rootView;
    this.button2 = button2;
    this.recyclerViewSku = recyclerViewSku;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ATestRxBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ATestRxBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.a_test_rx, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ATestRxBinding bind(@NonNull View rootView) {
    // On a missing view, the id of the failed lookup is reported after the labeled block.
    int id;
    missingId: {
      id = R.id.button2;
      Button button2 = ViewBindings.findChildViewById(rootView, id);
      if (button2 == null) {
        break missingId;
      }

      // Reached only after button2 is found, so a break here leaves id set to recyclerViewSku's
      // id.
      id = R.id.recyclerViewSku;
      TextView recyclerViewSku = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewSku == null) {
        break missingId;
      }

      // The ConstraintLayout cast comes only after both lookups pass, so a wrong root type raises
      // ClassCastException, not a missing-view error.
      return new ATestRxBinding((ConstraintLayout) rootView, button2, recyclerViewSku);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
