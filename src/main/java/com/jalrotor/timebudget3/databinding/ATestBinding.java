/*
 * Binds the a_test layout, a ConstraintLayout root holding a Button and a TextView, to typed
 * fields. Both inflate methods end in bind, which finds button2 and then recyclerViewSku below the
 * given root. A missing view stops the lookups and leads to a NullPointerException carrying that
 * id's resource name; otherwise a binding holding all three views is returned.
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

public final class ATestBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button button2;

  @NonNull
  public final TextView recyclerViewSku;

  private ATestBinding(@NonNull ConstraintLayout rootView, @NonNull Button button2,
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
  public static ATestBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ATestBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.a_test, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ATestBinding bind(@NonNull View rootView) {
    // On a missing view, the id of the failed lookup is reported after the labeled block.
    int id;
    missingId: {
      id = R.id.button2;
      Button button2 = ViewBindings.findChildViewById(rootView, id);
      if (button2 == null) {
        break missingId;
      }

      // Reached only when button2 was found; a break from here leaves id set to recyclerViewSku's
      // id.
      id = R.id.recyclerViewSku;
      TextView recyclerViewSku = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewSku == null) {
        break missingId;
      }

      // The ConstraintLayout cast happens only after both lookups pass, so a wrong root type shows
      // up as ClassCastException, not as a missing view.
      return new ATestBinding((ConstraintLayout) rootView, button2, recyclerViewSku);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
