/*
 * Binds the df_notes card layout: a close button, a submit button, five TextView children whose
 * names start with btnSym, a TextInputEditText and a title. Both inflate overloads produce the
 * view tree and call bind. bind resolves the nine children one by one in declaration order, and
 * the private constructor runs only when all nine were found, so every public field is non-null.
 * getRoot hands back the same card that was passed to bind.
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

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textfield.TextInputEditText;
import com.jalrotor.timebudget3.R;

/**
 * Typed references to the views of the df_notes layout; bind fails if any of them is missing.
 */
public final class DfNotesBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final AppCompatImageButton btnClose2;

  @NonNull
  public final MaterialButton btnSubmit2;

  /**
   * This and the following four btnSym fields are typed as TextView, so text and click listeners
   * on them go through the TextView API rather than a button class.
   */
  @NonNull
  public final TextView btnSymArrow;

  @NonNull
  public final TextView btnSymBullet;

  @NonNull
  public final TextView btnSymLove;

  @NonNull
  public final TextView btnSymSong;

  @NonNull
  public final TextView btnSymStar;

  @NonNull
  public final TextInputEditText etInput;

  @NonNull
  public final TextView tvTitle;

  /**
   * Only bind constructs instances, and only after confirming all nine children; the constructor
   * stores them unchanged.
   */
  private DfNotesBinding(@NonNull MaterialCardView rootView,
      @NonNull AppCompatImageButton btnClose2, @NonNull MaterialButton btnSubmit2,
      @NonNull TextView btnSymArrow, @NonNull TextView btnSymBullet, @NonNull TextView btnSymLove,
      @NonNull TextView btnSymSong, @NonNull TextView btnSymStar,
      @NonNull TextInputEditText etInput, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnClose2 = btnClose2;
    this.btnSubmit2 = btnSubmit2;
    this.btnSymArrow = btnSymArrow;
    this.btnSymBullet = btnSymBullet;
    this.btnSymLove = btnSymLove;
    this.btnSymSong = btnSymSong;
    this.btnSymStar = btnSymStar;
    this.etInput = etInput;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static DfNotesBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached variant: no parent is used and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DfNotesBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // attachToRoot is false so the card, not the parent, is returned and bound; the parent, if
    // any, still shapes the root's layout params.
    View root = inflater.inflate(R.layout.df_notes, parent, false);
    // The caller must pass a non-null parent when asking to attach, since addView is called on it
    // without a check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DfNotesBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress, so after a break it identifies the missing view.
    int id;
    missingId: {
      id = R.id.btnClose2;
      AppCompatImageButton btnClose2 = ViewBindings.findChildViewById(rootView, id);
      if (btnClose2 == null) {
        break missingId;
      }

      id = R.id.btnSubmit2;
      MaterialButton btnSubmit2 = ViewBindings.findChildViewById(rootView, id);
      if (btnSubmit2 == null) {
        break missingId;
      }

      // The five symbol views are looked up in the order Arrow, Bullet, Love, Song, Star; if
      // several are absent, the first in that order is the one reported.
      id = R.id.btnSymArrow;
      TextView btnSymArrow = ViewBindings.findChildViewById(rootView, id);
      if (btnSymArrow == null) {
        break missingId;
      }

      id = R.id.btnSymBullet;
      TextView btnSymBullet = ViewBindings.findChildViewById(rootView, id);
      if (btnSymBullet == null) {
        break missingId;
      }

      id = R.id.btnSymLove;
      TextView btnSymLove = ViewBindings.findChildViewById(rootView, id);
      if (btnSymLove == null) {
        break missingId;
      }

      id = R.id.btnSymSong;
      TextView btnSymSong = ViewBindings.findChildViewById(rootView, id);
      if (btnSymSong == null) {
        break missingId;
      }

      id = R.id.btnSymStar;
      TextView btnSymStar = ViewBindings.findChildViewById(rootView, id);
      if (btnSymStar == null) {
        break missingId;
      }

      id = R.id.etInput;
      TextInputEditText etInput = ViewBindings.findChildViewById(rootView, id);
      if (etInput == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only when all nine lookups succeeded; the root must also be a MaterialCardView, or
      // the cast throws.
      return new DfNotesBinding((MaterialCardView) rootView, btnClose2, btnSubmit2, btnSymArrow,
          btnSymBullet, btnSymLove, btnSymSong, btnSymStar, etInput, tvTitle);
    }
    // Resolves id to its resource name, e.g. a name of the form package:id/etInput if etInput was
    // the first missing view, and raises it as a NullPointerException.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
