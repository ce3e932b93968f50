/*
 * Binds the f_duration_mode layout, the largest set of views in this group: a chronometer, a
 * container layout, a motivation card with its image, an icon, a notes field of the app's
 * LinedEditText type and several text views, all under a LinearLayout root. bind looks the
 * thirteen ids up one by one in the same order as the fields. It stops at the first one that is
 * missing, so the constructor only ever receives a full set. The inflate overloads only create the
 * tree and hand it to bind.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.jalrotor.timebudget3.R;
import com.jalrotor.timebudget3.util.LinedEditText;

/**
 * Typed references to the views of the f_duration_mode layout; bind fails if any of them is missing.
 */
public final class FDurationModeBinding implements ViewBinding {
  /**
   * The LinearLayout returned by getRoot; every other field is a view found under it.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView btnClose;

  @NonNull
  public final MaterialCardView cardViewMotivation;

  @NonNull
  public final Chronometer chrono;

  @NonNull
  public final ConstraintLayout containerLayout;

  @NonNull
  public final AppCompatImageView ivIcon;

  @NonNull
  public final ImageView ivMotivation;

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
   * Declared as LinedEditText, so the view under R.id.tvNotes must be that class or the lookup in
   * bind throws ClassCastException.
   */
  @NonNull
  public final LinedEditText tvNotes;

  @NonNull
  public final TextView tvTotalTimeInvested;

  /**
   * The parameter order matches the field order and the lookup order in bind, so a view added to
   * the layout has to be inserted in all three places.
   */
  private FDurationModeBinding(@NonNull LinearLayout rootView, @NonNull ImageView btnClose,
      @NonNull MaterialCardView cardViewMotivation, @NonNull Chronometer chrono,
      @NonNull ConstraintLayout containerLayout, @NonNull AppCompatImageView ivIcon,
      @NonNull ImageView ivMotivation, @NonNull TextView tvBudgetType2, @NonNull TextView tvChrono,
      @NonNull TextView tvCompletionKey, @NonNull TextView tvCompletionValue,
      @NonNull TextView tvName, @NonNull LinedEditText tvNotes,
      @NonNull TextView tvTotalTimeInvested) {
    this.rootView = rootView;
    this.btnClose = btnClose;
    this.cardViewMotivation = cardViewMotivation;
    this.chrono = chrono;
    this.containerLayout = containerLayout;
    this.ivIcon = ivIcon;
    this.ivMotivation = ivMotivation;
    this.tvBudgetType2 = tvBudgetType2;
    this.tvChrono = tvChrono;
    this.tvCompletionKey = tvCompletionKey;
    this.tvCompletionValue = tvCompletionValue;
    this.tvName = tvName;
    this.tvNotes = tvNotes;
    this.tvTotalTimeInvested = tvTotalTimeInvested;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FDurationModeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FDurationModeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is created with attachToParent false so that the attach below stays under this
    // method's control; a true flag with a null parent throws at addView.
    View root = inflater.inflate(R.layout.f_duration_mode, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FDurationModeBinding bind(@NonNull View rootView) {
    // Reassigned before every lookup, so after a break it holds the id that failed.
    int id;
    // Thirteen lookups share this single exit. Example: if chrono and tvNotes are both absent, the
    // break happens at chrono, the third lookup, and tvNotes is never searched for.
    missingId: {
      id = R.id.btnClose;
      ImageView btnClose = ViewBindings.findChildViewById(rootView, id);
      if (btnClose == null) {
        break missingId;
      }

      id = R.id.cardViewMotivation;
      MaterialCardView cardViewMotivation = ViewBindings.findChildViewById(rootView, id);
      if (cardViewMotivation == null) {
        break missingId;
      }

      // Declared as the platform Chronometer, so a different view type under this id throws
      // ClassCastException.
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

      // tvNotes is the only field of the app's own type, so a layout change that swaps it for a
      // plain EditText fails here.
      id = R.id.tvNotes;
      LinedEditText tvNotes = ViewBindings.findChildViewById(rootView, id);
      if (tvNotes == null) {
        break missingId;
      }

      id = R.id.tvTotalTimeInvested;
      TextView tvTotalTimeInvested = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalTimeInvested == null) {
        break missingId;
      }

      // Casts the root to LinearLayout without a check and passes the thirteen children in
      // constructor order.
      return new FDurationModeBinding((LinearLayout) rootView, btnClose, cardViewMotivation, chrono,
          containerLayout, ivIcon, ivMotivation, tvBudgetType2, tvChrono, tvCompletionKey,
          tvCompletionValue, tvName, tvNotes, tvTotalTimeInvested);
    }
    // Example: a missing tvTotalTimeInvested, the last lookup, gives a message whose name ends in
    // id/tvTotalTimeInvested, and only after the other twelve were found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
