/*
 * Binds the f_rest layout: inflate builds the view tree and bind resolves 11 child views by id
 * into final fields on one object. bind checks each id in field order and throws for the first one
 * that is absent, so a returned binding always has every field set. getRoot returns the
 * LinearLayout root the views were found under.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.jalrotor.timebudget3.R;

/**
 * Every field is filled by bind; nothing is looked up lazily, so all views are resolved once at
 * bind time.
 */
public final class FRestBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView btnClose;

  @NonNull
  public final MaterialCardView cardView3;

  @NonNull
  public final MaterialCardView cardView4;

  @NonNull
  public final Chronometer chrono;

  @NonNull
  public final ConstraintLayout containerLayout;

  /**
   * Holds the view with id container_layout, separate from containerLayout, which uses id
   * containerLayout.
   */
  @NonNull
  public final ConstraintLayout containerLayout1;

  @NonNull
  public final LinearLayout linearLayout3;

  @NonNull
  public final TextView textView11;

  @NonNull
  public final TextView tvAuthor;

  @NonNull
  public final TextView tvChrono;

  @NonNull
  public final TextView tvQuote;

  /**
   * Only bind calls this, and only after all 11 lookups returned non-null.
   */
  private FRestBinding(@NonNull LinearLayout rootView, @NonNull ImageView btnClose,
      @NonNull MaterialCardView cardView3, @NonNull MaterialCardView cardView4,
      @NonNull Chronometer chrono, @NonNull ConstraintLayout containerLayout,
      @NonNull ConstraintLayout containerLayout1, @NonNull LinearLayout linearLayout3,
      @NonNull TextView textView11, @NonNull TextView tvAuthor, @NonNull TextView tvChrono,
      @NonNull TextView tvQuote) {
    this.rootView = rootView;
    this.btnClose = btnClose;
    this.cardView3 = cardView3;
    this.cardView4 = cardView4;
    this.chrono = chrono;
    this.containerLayout = containerLayout;
    this.containerLayout1 = containerLayout1;
    this.linearLayout3 = linearLayout3;
    this.textView11 = textView11;
    this.tvAuthor = tvAuthor;
    this.tvChrono = tvChrono;
    this.tvQuote = tvQuote;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FRestBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent and without attaching; the caller must add getRoot to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FRestBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // false is passed even when attaching so the inflater returns the new root, which bind needs;
    // parent still provides layout params.
    View root = inflater.inflate(R.layout.f_rest, parent, false);
    // parent must be non-null when attachToParent is true, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // Runs after attaching, so if a view is missing the root has already been added to parent when
    // the exception is thrown.
    return bind(root);
  }

  @NonNull
  public static FRestBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // id is set before each lookup, so after a break it names the first missing view; if only
    // tvQuote is absent, the ten earlier checks pass and id ends as R.id.tvQuote.
    missingId: {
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

      id = R.id.cardView4;
      MaterialCardView cardView4 = ViewBindings.findChildViewById(rootView, id);
      if (cardView4 == null) {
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

      id = R.id.tvAuthor;
      TextView tvAuthor = ViewBindings.findChildViewById(rootView, id);
      if (tvAuthor == null) {
        break missingId;
      }

      id = R.id.tvChrono;
      TextView tvChrono = ViewBindings.findChildViewById(rootView, id);
      if (tvChrono == null) {
        break missingId;
      }

      id = R.id.tvQuote;
      TextView tvQuote = ViewBindings.findChildViewById(rootView, id);
      if (tvQuote == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException even though every
      // child was found.
      return new FRestBinding((LinearLayout) rootView, btnClose, cardView3, cardView4, chrono,
          containerLayout, containerLayout1, linearLayout3, textView11, tvAuthor, tvChrono,
          tvQuote);
    }
    // Resolves the failing numeric id to its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view is reported by throwing, never by returning null.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
