/*
 * Binds the df_graph_test card layout, exposing four buttons and two EditText fields. bind checks
 * the six children in declaration order, stops at the first absent one, and otherwise wraps them
 * with the card root in a new instance. Both inflate overloads delegate to bind after creating the
 * view tree.
 */
package com.jalrotor.timebudget3.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.jalrotor.timebudget3.R;

/**
 * Typed references to the views of the df_graph_test layout; bind fails if any of them is missing.
 */
public final class DfGraphTestBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final MaterialButton btnCancel;

  @NonNull
  public final MaterialButton btnDeleteAllTrackerData;

  @NonNull
  public final MaterialButton btnGeneralData;

  @NonNull
  public final MaterialButton btnSubmitCurentMonth;

  @NonNull
  public final EditText etCurentWeek;

  @NonNull
  public final EditText etValue;

  /**
   * Private; bind is the only caller and passes only non-null references, so every public field is
   * set once and never null.
   */
  private DfGraphTestBinding(@NonNull MaterialCardView rootView, @NonNull MaterialButton btnCancel,
      @NonNull MaterialButton btnDeleteAllTrackerData, @NonNull MaterialButton btnGeneralData,
      @NonNull MaterialButton btnSubmitCurentMonth, @NonNull EditText etCurentWeek,
      @NonNull EditText etValue) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnDeleteAllTrackerData = btnDeleteAllTrackerData;
    this.btnGeneralData = btnGeneralData;
    this.btnSubmitCurentMonth = btnSubmitCurentMonth;
    this.etCurentWeek = etCurentWeek;
    this.etValue = etValue;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static DfGraphTestBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for a detached root: no parent, nothing attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DfGraphTestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false so that the card is returned for bind; the parent only
    // supplies layout params here.
    View root = inflater.inflate(R.layout.df_graph_test, parent, false);
    // With attachToParent true, parent has to be non-null, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DfGraphTestBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up, so the exception can name the view that broke the binding.
    int id;
    missingId: {
      id = R.id.btnCancel;
      MaterialButton btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      // Lookup order follows the field order, which decides which id is reported when more than
      // one view is missing; for example, if both btnGeneralData and etValue were absent, only
      // btnGeneralData would be named.
      id = R.id.btnDeleteAllTrackerData;
      MaterialButton btnDeleteAllTrackerData = ViewBindings.findChildViewById(rootView, id);
      if (btnDeleteAllTrackerData == null) {
        break missingId;
      }

      id = R.id.btnGeneralData;
      MaterialButton btnGeneralData = ViewBindings.findChildViewById(rootView, id);
      if (btnGeneralData == null) {
        break missingId;
      }

      id = R.id.btnSubmitCurentMonth;
      MaterialButton btnSubmitCurentMonth = ViewBindings.findChildViewById(rootView, id);
      if (btnSubmitCurentMonth == null) {
        break missingId;
      }

      id = R.id.etCurentWeek;
      EditText etCurentWeek = ViewBindings.findChildViewById(rootView, id);
      if (etCurentWeek == null) {
        break missingId;
      }

      id = R.id.etValue;
      EditText etValue = ViewBindings.findChildViewById(rootView, id);
      if (etValue == null) {
        break missingId;
      }

      // Runs only if no lookup broke out of the block; casting the root still fails if the
      // layout's top view is not a MaterialCardView.
      return new DfGraphTestBinding((MaterialCardView) rootView, btnCancel, btnDeleteAllTrackerData,
          btnGeneralData, btnSubmitCurentMonth, etCurentWeek, etValue);
    }
    // Converts the stored numeric id into its resource name, so the exception text reads like
    // package:id/btnCancel rather than a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
