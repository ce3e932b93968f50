/*
 * Gives typed access to thirty-one child views of the f_time layout, with a LinearLayout as the
 * root. Both inflate overloads inflate R.layout.f_time, add it to a parent only when asked, and
 * hand the root to bind. bind looks up each id in a fixed order under that root, and only when
 * every one is found does it build the instance through the private constructor. The first missing
 * id stops the lookups and ends in a NullPointerException that names it, so no partly filled
 * binding is ever returned. All fields are final and set once, and getRoot returns the bound
 * LinearLayout.
 */
package com.jalrotor.timebudget3.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.Chronometer;
import android.widget.EditText;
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

public final class FTimeBinding implements ViewBinding {
  /**
   * The top view of the layout; bind casts the passed root to LinearLayout only after all lookups
   * succeed, so a root of another type fails there with ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * A ConstraintLayout helper rather than a drawn widget, yet still required: a layout without
   * R.id.barrier4 makes bind throw before any later view is searched for.
   */
  @NonNull
  public final Barrier barrier4;

  @NonNull
  public final ImageView btnClose;

  @NonNull
  public final ConstraintLayout btnCounter;

  @NonNull
  public final TextView btnCounterText;

  @NonNull
  public final Button btnMin;

  @NonNull
  public final ImageView btnSave;

  @NonNull
  public final MaterialCardView cardView3;

  @NonNull
  public final MaterialCardView cardViewMotivation;

  @NonNull
  public final Chronometer chrono;

  /**
   * Bound from R.id.containerLayout, while containerLayout1 below comes from the different id
   * R.id.container_layout, so the two fields hold separate views and must not be swapped.
   */
  @NonNull
  public final ConstraintLayout containerLayout;

  @NonNull
  public final ConstraintLayout containerLayout1;

  @NonNull
  public final MaterialCardView counterLayout;

  @NonNull
  public final EditText etCounter;

  /**
   * guideline4 and guideline5 are ConstraintLayout positioning helpers; like every field here they
   * must exist or bind throws.
   */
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
  public final MaterialCardView materialCardView;

  @NonNull
  public final TextView textView11;

  @NonNull
  public final TextView textView12;

  @NonNull
  public final TextView textView8;

  @NonNull
  public final TextView tvBudgetType2;

  @NonNull
  public final TextView tvChrono;

  @NonNull
  public final TextView tvCompletionKey;

  @NonNull
  public final TextView tvCompletionValue;

  @NonNull
  public final TextView tvName;

  /**
   * Typed as the app's own LinedEditText, so the lookup for R.id.tvNotes only works when the
   * layout declares that class for the id; a plain EditText there makes the assignment in bind
   * fail with ClassCastException.
   */
  @NonNull
  public final LinedEditText tvNotes;

  /**
   * Filled from the snake_case id R.id.tv_total_time_invested, unlike most neighbours, which come
   * from camelCase ids.
   */
  @NonNull
  public final TextView tvTotalTimeInvested;

  @NonNull
  public final TextView tvTypeBudget;

  /**
   * Only stores the references; being private, it is reached solely through bind, which passes it
   * a non-null value for every argument.
   */
  private FTimeBinding(@NonNull LinearLayout rootView, @NonNull Barrier barrier4,
      @NonNull ImageView btnClose, @NonNull ConstraintLayout btnCounter,
      @NonNull TextView btnCounterText, @NonNull Button btnMin, @NonNull ImageView btnSave,
      @NonNull MaterialCardView cardView3, @NonNull MaterialCardView cardViewMotivation,
      @NonNull Chronometer chrono, @NonNull ConstraintLayout containerLayout,
      @NonNull ConstraintLayout containerLayout1, @NonNull MaterialCardView counterLayout,
      @NonNull EditText etCounter, @NonNull Guideline guideline4, @NonNull Guideline guideline5,
      @NonNull ImageView ivEmptyImage, @NonNull AppCompatImageView ivIcon,
      @NonNull ImageView ivMotivation, @NonNull LinearLayout linearLayout3,
      @NonNull MaterialCardView materialCardView, @NonNull TextView textView11,
      @NonNull TextView textView12, @NonNull TextView textView8, @NonNull TextView tvBudgetType2,
      @NonNull TextView tvChrono, @NonNull TextView tvCompletionKey,
      @NonNull TextView tvCompletionValue, @NonNull TextView tvName, @NonNull LinedEditText tvNotes,
      @NonNull TextView tvTotalTimeInvested, @NonNull TextView tvTypeBudget) {
    this.rootView = rootView;
    this.barrier4 = barrier4;
    this.btnClose = btnClose;
    this.btnCounter = btnCounter;
    this.btnCounterText = btnCounterText;
    this.btnMin = btnMin;
    this.btnSave = btnSave;
    this.cardView3 = cardView3;
    this.cardViewMotivation = cardViewMotivation;
    this.chrono = chrono;
    this.containerLayout = containerLayout;
    this.containerLayout1 = containerLayout1;
    this.counterLayout = counterLayout;
    this.etCounter = etCounter;
    this.guideline4 = guideline4;
    this.guideline5 = guideline5;
    this.ivEmptyImage = ivEmptyImage;
    this.ivIcon = ivIcon;
    this.ivMotivation = ivMotivation;
    this.linearLayout3 = linearLayout3;
    this.materialCardView = materialCardView;
    this.textView11 = textView11;
    this.textView12 = textView12;
    this.textView8 = textView8;
    this.tvBudgetType2 = tvBudgetType2;
    this.tvChrono = tvChrono;
    this.tvCompletionKey = tvCompletionKey;
    this.tvCompletionValue = tvCompletionValue;
    this.tvName = tvName;
    this.tvNotes = tvNotes;
    this.tvTotalTimeInvested = tvTotalTimeInvested;
    this.tvTypeBudget = tvTypeBudget;
  }

  /**
   * Returns the same LinearLayout that was passed to bind; every child field lives inside this
   * view.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout parameters from a container and is left
   * detached.
   */
  @NonNull
  public static FTimeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater is always told not to attach, which makes it return the inflated root itself
   * instead of the parent while still using parent for layout parameters; attaching is then done
   * by hand with addView.
   */
  @NonNull
  public static FTimeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.f_time, parent, false);
    // With attachToParent true the parent must be non-null, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after addView, so if a required id is missing the exception is thrown with the
    // inflated view already added to the parent.
    return bind(root);
  }

  /**
   * Each view is fetched with ViewBindings.findChildViewById, which returns null when nothing
   * under the root has that id; the result is cast to the field type on assignment, so a view of
   * the wrong class throws ClassCastException instead of being treated as missing.
   */
  @NonNull
  public static FTimeBinding bind(@NonNull View rootView) {
    // Each lookup sets id first, so the first missing view can be reported by name.
    int id;
    // Every null check breaks out of this labeled block, skipping the constructor call and falling
    // through to the error code below; only a run in which all lookups succeed reaches the return.
    missingId: {
      // Lookups run in field order, so a layout missing several ids reports only the first one;
      // with btnMin and tvName both absent, for example, the message names btnMin and tvName is
      // never searched for.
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

      id = R.id.btnCounter;
      ConstraintLayout btnCounter = ViewBindings.findChildViewById(rootView, id);
      if (btnCounter == null) {
        break missingId;
      }

      id = R.id.btnCounterText;
      TextView btnCounterText = ViewBindings.findChildViewById(rootView, id);
      if (btnCounterText == null) {
        break missingId;
      }

      id = R.id.btnMin;
      Button btnMin = ViewBindings.findChildViewById(rootView, id);
      if (btnMin == null) {
        break missingId;
      }

      id = R.id.btnSave;
      ImageView btnSave = ViewBindings.findChildViewById(rootView, id);
      if (btnSave == null) {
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

      id = R.id.counterLayout;
      MaterialCardView counterLayout = ViewBindings.findChildViewById(rootView, id);
      if (counterLayout == null) {
        break missingId;
      }

      id = R.id.etCounter;
      EditText etCounter = ViewBindings.findChildViewById(rootView, id);
      if (etCounter == null) {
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

      id = R.id.materialCardView;
      MaterialCardView materialCardView = ViewBindings.findChildViewById(rootView, id);
      if (materialCardView == null) {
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

      id = R.id.tvChrono;
      TextView tvChrono = ViewBindings.findChildViewById(rootView, id);
      if (tvChrono == null) {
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

      // Reached only after all thirty-one checks pass; this is the one place where the
      // LinearLayout type of the root is checked.
      return new FTimeBinding((LinearLayout) rootView, barrier4, btnClose, btnCounter,
          btnCounterText, btnMin, btnSave, cardView3, cardViewMotivation, chrono, containerLayout,
          containerLayout1, counterLayout, etCounter, guideline4, guideline5, ivEmptyImage, ivIcon,
          ivMotivation, linearLayout3, materialCardView, textView11, textView12, textView8,
          tvBudgetType2, tvChrono, tvCompletionKey, tvCompletionValue, tvName, tvNotes,
          tvTotalTimeInvested, tvTypeBudget);
    }
    // id still holds the value of the failed lookup, and getResourceName turns it into the
    // package:type/entry form, for example one ending in id/btnMin, so the message carries a
    // readable name instead of an integer.
    String missingId = rootView.getResources().getResourceName(id);
    // The failure comes out as an unchecked NullPointerException carrying the joined message; bind
    // never returns null.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
