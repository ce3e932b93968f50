/*
 * Binds R.layout.a_livedata to typed fields. inflate builds the layout, and bind looks up a
 * BarChart and a TextView by ID. bind returns both with the root, or throws a NullPointerException
 * that names the first ID not found.
 */
package com.jalrotor.timebudget3.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.github.mikephil.charting.charts.BarChart;
import com.jalrotor.timebudget3.R;

public final class ALivedataBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final BarChart lc;

  @NonNull
  public final TextView recyclerViewSku;

  private ALivedataBinding(@NonNull ConstraintLayout rootView, @NonNull BarChart lc,
      @NonNull TextView recyclerViewSku) {
    this.rootView = rootView;
    this.lc = lc;
    this.recyclerViewSku = recyclerViewSku;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ALivedataBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ALivedataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the returned view is the layout root. When attachToParent is
    // true, parent must be non-null for addView.
    View root = inflater.inflate(R.layout.a_livedata, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ALivedataBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups run in field order. A break skips the constructor and leaves id set to the ID just
    // searched.
    missingId: {
      id = R.id.lc;
      BarChart lc = ViewBindings.findChildViewById(rootView, id);
      if (lc == null) {
        break missingId;
      }

      id = R.id.recyclerViewSku;
      TextView recyclerViewSku = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewSku == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout; otherwise this cast throws ClassCastException.
      return new ALivedataBinding((ConstraintLayout) rootView, lc, recyclerViewSku);
    }
    // The exception message carries the resource name of that ID rather than its number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
