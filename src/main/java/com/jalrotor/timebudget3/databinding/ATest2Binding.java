/*
 * Binds the a_test2 layout, a ConstraintLayout root holding a Button and a TextView, to typed
 * fields. Both inflate methods inflate without attaching and then call bind. bind looks up button2
 * and then recyclerViewSku below the root, and either constructs the binding or throws a
 * NullPointerException naming the first id not found.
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

public final class ATest2Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button button2;

  @NonNull
  public final TextView recyclerViewSku;

  private ATest2Binding(@NonNull ConstraintLayout rootView, @NonNull Button button2,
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
  public static ATest2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ATest2Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.a_test2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ATest2Binding bind(@NonNull View rootView) {
    // On a missing view, the id of the failed lookup is reported after the labeled block.
    int id;
    missingId: {
      // button2 is looked up first, so if both views are absent the error names button2.
      id = R.id.button2;
      Button button2 = ViewBindings.findChildViewById(rootView, id);
      if (button2 == null) {
        break missingId;
      }

      id = R.id.recyclerViewSku;
      TextView recyclerViewSku = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewSku == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout only here, after both lookups succeed, so a root of
      // another type fails with ClassCastException rather than a missing-view error.
      return new ATest2Binding((ConstraintLayout) rootView, button2, recyclerViewSku);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
