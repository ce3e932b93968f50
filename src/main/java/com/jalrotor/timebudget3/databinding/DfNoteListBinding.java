/*
 * Binds the df_note_list card layout, holding an add button, a close button and an
 * EpoxyRecyclerView. inflate creates the layout and passes its root to bind. bind looks the three
 * children up by id and either returns a filled instance or throws for the first id it cannot
 * resolve.
 */
package com.jalrotor.timebudget3.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.epoxy.EpoxyRecyclerView;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.jalrotor.timebudget3.R;

/**
 * Typed references to the views of the df_note_list layout; bind fails if any of them is missing.
 */
public final class DfNoteListBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final MaterialButton btnAddNote;

  @NonNull
  public final AppCompatImageButton btnClose2;

  @NonNull
  public final EpoxyRecyclerView rvNotes;

  /**
   * Reachable only through bind, which passes three non-null children and the cast root.
   */
  private DfNoteListBinding(@NonNull MaterialCardView rootView, @NonNull MaterialButton btnAddNote,
      @NonNull AppCompatImageButton btnClose2, @NonNull EpoxyRecyclerView rvNotes) {
    this.rootView = rootView;
    this.btnAddNote = btnAddNote;
    this.btnClose2 = btnClose2;
    this.rvNotes = rvNotes;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static DfNoteListBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses a null parent and no attaching, so the caller decides where the returned root goes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DfNoteListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false so the card itself is returned for bind; it is added to the
    // parent only when asked.
    View root = inflater.inflate(R.layout.df_note_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DfNoteListBinding bind(@NonNull View rootView) {
    int id;
    // Any null lookup jumps out of this block to the exception, with id still set to the failed
    // lookup's resource id.
    missingId: {
      id = R.id.btnAddNote;
      MaterialButton btnAddNote = ViewBindings.findChildViewById(rootView, id);
      if (btnAddNote == null) {
        break missingId;
      }

      id = R.id.btnClose2;
      AppCompatImageButton btnClose2 = ViewBindings.findChildViewById(rootView, id);
      if (btnClose2 == null) {
        break missingId;
      }

      id = R.id.rvNotes;
      EpoxyRecyclerView rvNotes = ViewBindings.findChildViewById(rootView, id);
      if (rvNotes == null) {
        break missingId;
      }

      // The root cast fails if the view given to bind is not a MaterialCardView, even when all
      // three children exist.
      return new DfNoteListBinding((MaterialCardView) rootView, btnAddNote, btnClose2, rvNotes);
    }
    // The message names the first missing view in lookup order; for example, if btnAddNote and
    // rvNotes were both absent, only a name of the form package:id/btnAddNote would appear.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
