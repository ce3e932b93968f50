/*
 * Binds the f_quota_juststart layout: inflate creates the view tree and bind resolves 23 child
 * views by id into final fields, which callers then use in place of repeated findViewById calls.
 * Every lookup must succeed before the private constructor runs, so a binding instance only exists
 * with all of its views present. When a view is missing, bind stops at the first one and throws,
 * naming that id. getRoot hands back the LinearLayout that everything else was found under.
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

public final class FQuotaJuststartBinding implements ViewBinding {
  /**
   * The top of the inflated tree; every public field below is a descendant of it found by bind.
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
   * Bound to the id container_layout, which is a different id from containerLayout; both must be
   * present in the layout.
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
  public final TextView tvCompletionKey;

  @NonNull
  public final TextView tvCompletionValue;

  @NonNull
  public final TextView tvName;

  /**
   * findChildViewById casts to the variable's type, so the view with id tvNotes must be a
   * LinedEditText or a subclass, or bind fails with ClassCastException.
   */
  @NonNull
  public final LinedEditText tvNotes;

  /**
   * Looked up by the snake_case id tv_total_time_invested, unlike most fields here whose ids match
   * their names.
   */
  @NonNull
  public final TextView tvTotalTimeInvested;

  @NonNull
  public final TextView tvTypeBudget;

  private FQuotaJuststartBinding(@NonNull LinearLayout rootView, @NonNull Barrier barrier4,
      @NonNull ImageView btnClose, @NonNull MaterialCardView cardView3,
      @NonNull MaterialCardView cardViewMotivation, @NonNull Chronometer chrono,
      @NonNull ConstraintLayout containerLayout, @NonNull ConstraintLayout containerLayout1,
      @NonNull Guideline guideline4, @NonNull Guideline guideline5, @NonNull ImageView ivEmptyImage,
      @NonNull AppCompatImageView ivIcon, @NonNull ImageView ivMotivation,
      @NonNull LinearLayout linearLayout3, @NonNull TextView textView11, @NonNull TextView textView12,
      @NonNull TextView textView8, @NonNull TextView tvBudgetType2, @NonNull TextView tvCompletionKey,
      @NonNull TextView tvCompletionValue, @NonNull TextView tvName, @NonNull LinedEditText tvNotes,
      @NonNull TextView tvTotalTimeInvested, @NonNull TextView tvTypeBudget) {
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
    this.tvCompletionKey = tvCompletionKey;
    this.tvCompletionValue = tvCompletionValue;
    this.tvName = tvName;
    this.tvNotes = tvNotes;
    this.tvTotalTimeInvested = tvTotalTimeInvested;
    this.tvTypeBudget = tvTypeBudget;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Same object bind received, cast to LinearLayout.
    return rootView;
  }

  @NonNull
  public static FQuotaJuststartBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent means the root gets no layout params from a container and is not added anywhere;
    // the caller attaches it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FQuotaJuststartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the return value as the new root rather than the parent, while a
    // non-null parent still supplies layout params; attaching is then done by hand below.
    View root = inflater.inflate(R.layout.f_quota_juststart, parent, false);
    // With attachToParent true, parent must be non-null, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after attaching, so a missing view throws only after the root is already in the
    // parent.
    return bind(root);
  }

  @NonNull
  public static FQuotaJuststartBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // Each step stores the id before looking it up, so on break id holds the one that failed.
    // Example: if barrier4 and btnClose are found but cardView3 is not, the break leaves id =
    // R.id.cardView3 and the message names it.
    missingId: {
      id = R.id.barrier4;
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

      id = R.id.tvCompletionKey;
      TextView tvCompletionKey = ViewBindings.findChildViewById(rootView, id);
      if (tvCompletionKey == null) {
        break missingId;
      }

      id = R.id.tvCompletionValue;
      TextView tvCompletionValue = ViewBindings.findChildViewById(rootView, id);
      if (tvCompletionValue == null) {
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

      // Reached only when all 23 lookups succeeded; the cast requires the bound root to be a
      // LinearLayout, otherwise ClassCastException.
      return new FQuotaJuststartBinding((LinearLayout) rootView, barrier4, btnClose, cardView3,
          cardViewMotivation, chrono, containerLayout, containerLayout1, guideline4, guideline5,
          ivEmptyImage, ivIcon, ivMotivation, linearLayout3, textView11, textView12, textView8,
          tvBudgetType2, tvCompletionKey, tvCompletionValue, tvName, tvNotes, tvTotalTimeInvested,
          tvTypeBudget);
    }
    // getResourceName turns the numeric id into its resource name so the message shows a readable
    // id instead of a number.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as NullPointerException rather than returning null, so callers never get a half-bound
    // object.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
