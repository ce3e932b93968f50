/*
 * Binds the f_budget layout: a ConstraintLayout root holding add and reorder buttons and an
 * EpoxyRecyclerView. Callers either inflate through this class or pass an existing root to bind.
 * bind is the only caller of the private constructor and checks each view in turn. The first
 * missing id ends the lookups with a NullPointerException that names it.
 */
package com.jalrotor.timebudget3.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.epoxy.EpoxyRecyclerView;
import com.google.android.material.button.MaterialButton;
import com.jalrotor.timebudget3.R;

/**
 * Typed references to the views of the f_budget layout; bind fails if any of them is missing.
 */
public final class FBudgetBinding implements ViewBinding {
  /**
   * Returned by getRoot; it is the view a fragment or container attaches. The other fields are
   * children found beneath it.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton btnAdd;

  @NonNull
  public final MaterialButton btnReorder;

  @NonNull
  public final EpoxyRecyclerView recyclerView;

  private FBudgetBinding(@NonNull ConstraintLayout rootView, @NonNull MaterialButton btnAdd,
      @NonNull MaterialButton btnReorder, @NonNull EpoxyRecyclerView recyclerView) {
    this.rootView = rootView;
    this.btnAdd = btnAdd;
    this.btnReorder = btnReorder;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FBudgetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FBudgetBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The parent only informs the root's layout params; the actual attach happens below and needs
    // a non-null parent when the flag is true.
    View root = inflater.inflate(R.layout.f_budget, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FBudgetBinding bind(@NonNull View rootView) {
    int id;
    // The lookups run btnAdd, btnReorder, recyclerView, and the first null one breaks out with id
    // still set to it.
    missingId: {
      id = R.id.btnAdd;
      MaterialButton btnAdd = ViewBindings.findChildViewById(rootView, id);
      if (btnAdd == null) {
        break missingId;
      }

      id = R.id.btnReorder;
      MaterialButton btnReorder = ViewBindings.findChildViewById(rootView, id);
      if (btnReorder == null) {
        break missingId;
      }

      // The recycler view is declared as EpoxyRecyclerView, so a plain view under this id fails
      // the generic assignment with ClassCastException.
      id = R.id.recyclerView;
      EpoxyRecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // The cast requires the layout root to be a ConstraintLayout.
      return new FBudgetBinding((ConstraintLayout) rootView, btnAdd, btnReorder, recyclerView);
    }
    // Example: if only btnReorder is missing, id was last set to R.id.btnReorder, and the message
    // names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
