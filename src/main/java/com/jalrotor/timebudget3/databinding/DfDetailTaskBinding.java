/*
 * Inflates or wraps the df_detail_task card layout and exposes its eleven child views as final
 * public fields, so callers reach them without their own findViewById calls. Both inflate
 * overloads end in bind. bind looks up every child id in a fixed order and only then calls the
 * private constructor, so a returned object never holds a null field. The root must be a
 * MaterialCardView, because bind casts it to that type before construction and getRoot returns it
 * as that type.
 */
package com.jalrotor.timebudget3.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.switchmaterial.SwitchMaterial;
import com.jalrotor.timebudget3.R;

/**
 * Typed references to the views of the df_detail_task layout; bind fails if any of them is missing.
 */
public final class DfDetailTaskBinding implements ViewBinding {
  /**
   * The card that the layout has as its root; it stays private and is handed out only through
   * getRoot.
   */
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final AppCompatImageButton btnClose2;

  @NonNull
  public final LinearLayoutCompat btnNotes;

  @NonNull
  public final MaterialCardView cardViewMotivation;

  @NonNull
  public final ImageView ivMotivation;

  @NonNull
  public final SwitchMaterial swPhoto;

  @NonNull
  public final TextView tvCreated;

  @NonNull
  public final TextView tvMode;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvNote;

  @NonNull
  public final TextView tvTotalFinish;

  @NonNull
  public final TextView tvTotalFinishVal;

  /**
   * Private, so instances come only from bind after every lookup has succeeded; the constructor
   * only stores the references it receives.
   */
  private DfDetailTaskBinding(@NonNull MaterialCardView rootView,
      @NonNull AppCompatImageButton btnClose2, @NonNull LinearLayoutCompat btnNotes,
      @NonNull MaterialCardView cardViewMotivation, @NonNull ImageView ivMotivation,
      @NonNull SwitchMaterial swPhoto, @NonNull TextView tvCreated, @NonNull TextView tvMode,
      @NonNull TextView tvName, @NonNull TextView tvNote, @NonNull TextView tvTotalFinish,
      @NonNull TextView tvTotalFinishVal) {
    this.rootView = rootView;
    this.btnClose2 = btnClose2;
    this.btnNotes = btnNotes;
    this.cardViewMotivation = cardViewMotivation;
    this.ivMotivation = ivMotivation;
    this.swPhoto = swPhoto;
    this.tvCreated = tvCreated;
    this.tvMode = tvMode;
    this.tvName = tvName;
    this.tvNote = tvNote;
    this.tvTotalFinish = tvTotalFinish;
    this.tvTotalFinishVal = tvTotalFinishVal;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static DfDetailTaskBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root is left detached and its layout_ attributes are not turned
    // into layout params, since there is no container to create them.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DfDetailTaskBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates against parent so the root gets layout params from it, but with attachToRoot false.
    // Inflating with attachToRoot true would return the parent rather than the card, and bind
    // needs the card itself.
    View root = inflater.inflate(R.layout.df_detail_task, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DfDetailTaskBinding bind(@NonNull View rootView) {
    // Set just before each lookup, so after a break it still holds the id of the first view that
    // was not found.
    int id;
    // Each failed lookup breaks out of this labelled block to the error path after it; reaching
    // the return inside the block means all eleven views were found.
    missingId: {
      id = R.id.btnClose2;
      // Searches the views below rootView for the id; a null result means no descendant carries
      // that id.
      AppCompatImageButton btnClose2 = ViewBindings.findChildViewById(rootView, id);
      if (btnClose2 == null) {
        break missingId;
      }

      id = R.id.btnNotes;
      LinearLayoutCompat btnNotes = ViewBindings.findChildViewById(rootView, id);
      if (btnNotes == null) {
        break missingId;
      }

      id = R.id.cardViewMotivation;
      MaterialCardView cardViewMotivation = ViewBindings.findChildViewById(rootView, id);
      if (cardViewMotivation == null) {
        break missingId;
      }

      id = R.id.ivMotivation;
      ImageView ivMotivation = ViewBindings.findChildViewById(rootView, id);
      if (ivMotivation == null) {
        break missingId;
      }

      id = R.id.swPhoto;
      SwitchMaterial swPhoto = ViewBindings.findChildViewById(rootView, id);
      if (swPhoto == null) {
        break missingId;
      }

      id = R.id.tvCreated;
      TextView tvCreated = ViewBindings.findChildViewById(rootView, id);
      if (tvCreated == null) {
        break missingId;
      }

      id = R.id.tvMode;
      TextView tvMode = ViewBindings.findChildViewById(rootView, id);
      if (tvMode == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tvNote;
      TextView tvNote = ViewBindings.findChildViewById(rootView, id);
      if (tvNote == null) {
        break missingId;
      }

      id = R.id.tvTotalFinish;
      TextView tvTotalFinish = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalFinish == null) {
        break missingId;
      }

      id = R.id.tvTotalFinishVal;
      TextView tvTotalFinishVal = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalFinishVal == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the view passed to bind is not a MaterialCardView,
      // even when every child was found.
      return new DfDetailTaskBinding((MaterialCardView) rootView, btnClose2, btnNotes,
          cardViewMotivation, ivMotivation, swPhoto, tvCreated, tvMode, tvName, tvNote,
          tvTotalFinish, tvTotalFinishVal);
    }
    // Turns the numeric id into its resource name, so the message is readable. For example, if
    // tvMode were the first absent view, the message would end in a name of the form
    // package:id/tvMode. Lookups run in field order, so when several views are absent only the
    // first in that order is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
