/*
 * Binds the views of the f_noquota_detailworking layout to typed final fields, twenty-one in all,
 * with no tvChrono among them. Both inflate overloads build the tree from that layout and call
 * bind on its root. bind finds each child in a fixed order and builds the instance through the
 * private constructor only if all of them exist. Otherwise it throws a NullPointerException naming
 * the first missing id. Callers read the public fields or getRoot; nothing else is stored.
 */
package com.jalrotor.timebudget3.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Chronometer;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.jalrotor.timebudget3.R;
import com.jalrotor.timebudget3.util.LinedEditText;

public final class FNoquotaDetailworkingBinding implements ViewBinding {
  /**
   * Holds the view bind was given, cast to LinearLayout; the layout's top element must therefore
   * be a LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Barrier barrier4;

  @NonNull
  public final ImageView btnClose;

  @NonNull
  public final MaterialCardView cardView3;

  @NonNull
  public final MaterialCardView cardViewMotivation;

  @NonNull
  public final Chronometer chrono;

  @NonNull
  public final ConstraintLayout containerLayout;

  /**
   * Comes from the id container_layout, not from containerLayout; the suffix exists only because
   * both ids map to the same field name.
   */
  @NonNull
  public final ConstraintLayout containerLayout1;

  @NonNull
  public final Guideline guideline4;

  @NonNull
  public final Guideline guideline5;

  @NonNull
  public final ImageView ivEmptyImage;

  @NonNull
  public final AppCompatImageView ivIcon;

  @NonNull
  public final ImageView ivMotivation;

  @NonNull
  public final LinearLayout linearLayout3;

  @NonNull
  public final TextView textView11;

  @NonNull
  public final TextView textView12;

  @NonNull
  public final TextView textView8;

  @NonNull
  public final TextView tvBudgetType2;

  @NonNull
  public final TextView tvName;

  /**
   * Declared as LinedEditText, so the layout's tvNotes view must be that class or extend it for
   * the assignment in bind to succeed.
   */
  @NonNull
  public final LinedEditText tvNotes;

  @NonNull
  public final TextView tvTotalTimeInvested;

  @NonNull
  public final TextView tvTypeBudget;

  /**
   * Called only by bind after every view has been found, so no argument is null; the body just
   * copies the references.
   */
  private FNoquotaDetailworkingBinding(@NonNull LinearLayout rootView, @NonNull Barrier barrier4,
      @NonNull ImageView btnClose, @NonNull MaterialCardView cardView3,
      @NonNull MaterialCardView cardViewMotivation, @NonNull Chronometer chrono,
      @NonNull ConstraintLayout containerLayout, @NonNull ConstraintLayout containerLayout1,
      @NonNull Guideline guideline4, @NonNull Guideline guideline5, @NonNull ImageView ivEmptyImage,
      @NonNull AppCompatImageView ivIcon, @NonNull ImageView ivMotivation,
      @NonNull LinearLayout linearLayout3, @NonNull TextView textView11, @NonNull TextView textView12,
      @NonNull TextView textView8, @NonNull TextView tvBudgetType2, @NonNull TextView tvName,
      @NonNull LinedEditText tvNotes, @NonNull TextView tvTotalTimeInvested,
      @NonNull TextView tvTypeBudget) {
    this.rootView = rootView;
    this.barrier4 = barrier4;
    this.btnClose = btnClose;
    this.cardView3 = cardView3;
    this.cardViewMotivation = cardViewMotivation;
    this.chrono = chrono;
    this.containerLayout = containerLayout;
    this.containerLayout1 = containerLayout1;
    this.guideline4 = guideline4;
    this.guideline5 = guideline5;
    this.ivEmptyImage = ivEmptyImage;
    this.ivIcon = ivIcon;
    this.ivMotivation = ivMotivation;
    this.linearLayout3 = linearLayout3;
    this.textView11 = textView11;
    this.textView12 = textView12;
    this.textView8 = textView8;
    this.tvBudgetType2 = tvBudgetType2;
    this.tvName = tvName;
    this.tvNotes = tvNotes;
    this.tvTotalTimeInvested = tvTotalTimeInvested;
    this.tvTypeBudget = tvTypeBudget;
  }

  /**
   * Returns the same LinearLayout passed to bind, typed more narrowly than ViewBinding requires.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * No parent is used, so the root carries no layout params from a container and is left
   * unattached for the caller to add.
   */
  @NonNull
  public static FNoquotaDetailworkingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When parent is given it shapes the root's layout params; attachToParent as true needs a
   * non-null parent, because addView is called on it.
   */
  @NonNull
  public static FNoquotaDetailworkingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view as the layout's root rather than the parent, which is
    // what bind must search under.
    View root = inflater.inflate(R.layout.f_noquota_detailworking, parent, false);
    // Attaching here, after inflation, still leaves root as the layout's top view for bind.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Only wraps an existing tree; every id below must be present among rootView's descendants or
   * construction stops.
   */
  @NonNull
  public static FNoquotaDetailworkingBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first one missing is reported by its resource name.
    int id;
    // Any null lookup breaks out of this labeled block to the throw, with id left at the failed
    // resource; if every lookup succeeds, the return inside the block ends the method.
    missingId: {
      id = R.id.barrier4;
      // Searches the descendants of rootView and returns null if none has this id.
      Barrier barrier4 = ViewBindings.findChildViewById(rootView, id);
      if (barrier4 == null) {
        break missingId;
      }

      id = R.id.btnClose;
      ImageView btnClose = ViewBindings.findChildViewById(rootView, id);
      if (btnClose == null) {
        break missingId;
      }

      id = R.id.cardView3;
      MaterialCardView cardView3 = ViewBindings.findChildViewById(rootView, id);
      if (cardView3 == null) {
        break missingId;
      }

      id = R.id.cardViewMotivation;
      MaterialCardView cardViewMotivation = ViewBindings.findChildViewById(rootView, id);
      if (cardViewMotivation == null) {
        break missingId;
      }

      id = R.id.chrono;
      Chronometer chrono = ViewBindings.findChildViewById(rootView, id);
      if (chrono == null) {
        break missingId;
      }

      id = R.id.containerLayout;
      ConstraintLayout containerLayout = ViewBindings.findChildViewById(rootView, id);
      if (containerLayout == null) {
        break missingId;
      }

      // Example: if tvName were absent, every lookup up to tvBudgetType2 would succeed, id would
      // become R.id.tvName, and the message would end in package:id/tvName.
      id = R.id.container_layout;
      ConstraintLayout containerLayout1 = ViewBindings.findChildViewById(rootView, id);
      if (containerLayout1 == null) {
        break missingId;
      }

      id = R.id.guideline4;
      Guideline guideline4 = ViewBindings.findChildViewById(rootView, id);
      if (guideline4 == null) {
        break missingId;
      }

      id = R.id.guideline5;
      Guideline guideline5 = ViewBindings.findChildViewById(rootView, id);
      if (guideline5 == null) {
        break missingId;
      }

      id = R.id.ivEmptyImage;
      ImageView ivEmptyImage = ViewBindings.findChildViewById(rootView, id);
      if (ivEmptyImage == null) {
        break missingId;
      }

      id = R.id.ivIcon;
      AppCompatImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.ivMotivation;
      ImageView ivMotivation = ViewBindings.findChildViewById(rootView, id);
      if (ivMotivation == null) {
        break missingId;
      }

      id = R.id.linearLayout3;
      LinearLayout linearLayout3 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout3 == null) {
        break missingId;
      }

      id = R.id.textView11;
      TextView textView11 = ViewBindings.findChildViewById(rootView, id);
      if (textView11 == null) {
        break missingId;
      }

      id = R.id.textView12;
      TextView textView12 = ViewBindings.findChildViewById(rootView, id);
      if (textView12 == null) {
        break missingId;
      }

      id = R.id.textView8;
      TextView textView8 = ViewBindings.findChildViewById(rootView, id);
      if (textView8 == null) {
        break missingId;
      }

      id = R.id.tvBudgetType2;
      TextView tvBudgetType2 = ViewBindings.findChildViewById(rootView, id);
      if (tvBudgetType2 == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tvNotes;
      LinedEditText tvNotes = ViewBindings.findChildViewById(rootView, id);
      if (tvNotes == null) {
        break missingId;
      }

      id = R.id.tv_total_time_invested;
      TextView tvTotalTimeInvested = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalTimeInvested == null) {
        break missingId;
      }

      id = R.id.tvTypeBudget;
      TextView tvTypeBudget = ViewBindings.findChildViewById(rootView, id);
      if (tvTypeBudget == null) {
        break missingId;
      }

      // Throws ClassCastException if rootView is not a LinearLayout, and is reached only after all
      // twenty-one views are found.
      return new FNoquotaDetailworkingBinding((LinearLayout) rootView, barrier4, btnClose,
          cardView3, cardViewMotivation, chrono, containerLayout, containerLayout1, guideline4,
          guideline5, ivEmptyImage, ivIcon, ivMotivation, linearLayout3, textView11, textView12,
          textView8, tvBudgetType2, tvName, tvNotes, tvTotalTimeInvested, tvTypeBudget);
    }
    // Converts the last tried numeric id into its package:type/entry resource name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view is reported as a NullPointerException, so bind never returns null.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
