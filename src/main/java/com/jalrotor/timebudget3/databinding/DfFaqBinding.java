/*
 * Binds the df_faq card layout, holding its close button, an EpoxyRecyclerView and a title as
 * final fields. inflate creates the view tree and hands it to bind. bind finds the three children
 * in order and either builds the object or throws, naming the first absent id.
 */
package com.jalrotor.timebudget3.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.epoxy.EpoxyRecyclerView;
import com.google.android.material.card.MaterialCardView;
import com.jalrotor.timebudget3.R;

/**
 * Typed references to the views of the df_faq layout; bind fails if any of them is missing.
 */
public final class DfFaqBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final AppCompatImageButton btnClose2;

  /**
   * The declared type matters: the lookup in bind is assigned to an EpoxyRecyclerView, so a layout
   * that gives this id to another view class fails with ClassCastException at that assignment.
   */
  @NonNull
  public final EpoxyRecyclerView rvFaq;

  @NonNull
  public final TextView tvTitle;

  private DfFaqBinding(@NonNull MaterialCardView rootView, @NonNull AppCompatImageButton btnClose2,
      @NonNull EpoxyRecyclerView rvFaq, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnClose2 = btnClose2;
    this.rvFaq = rvFaq;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static DfFaqBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DfFaqBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The root is inflated detached and added by hand afterwards, so bind always receives the card
    // itself and not the parent.
    View root = inflater.inflate(R.layout.df_faq, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DfFaqBinding bind(@NonNull View rootView) {
    int id;
    // A missing view leaves id set to its own resource id and jumps past the return straight to
    // the throw.
    missingId: {
      id = R.id.btnClose2;
      AppCompatImageButton btnClose2 = ViewBindings.findChildViewById(rootView, id);
      if (btnClose2 == null) {
        break missingId;
      }

      id = R.id.rvFaq;
      EpoxyRecyclerView rvFaq = ViewBindings.findChildViewById(rootView, id);
      if (rvFaq == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only after all three lookups returned non-null; the cast of rootView can still
      // fail if the root is not a card.
      return new DfFaqBinding((MaterialCardView) rootView, btnClose2, rvFaq, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Raised as a NullPointerException whose message carries the resolved name of the missing id.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
