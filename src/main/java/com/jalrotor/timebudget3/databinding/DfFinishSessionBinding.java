/*
 * Binds the df_finish_session card layout. Its twelve children include two buttons, two
 * TextInputEditText fields, a switch, a LinedEditText from the app's util package, and several
 * labels and images. Callers either inflate the layout, which always routes through bind, or pass
 * an existing root to bind directly. bind resolves each child by id in the order the fields are
 * declared, and a single failed lookup aborts the whole binding with an exception, so a partly
 * filled instance is never created.
 */
package com.jalrotor.timebudget3.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.switchmaterial.SwitchMaterial;
import com.google.android.material.textfield.TextInputEditText;
import com.jalrotor.timebudget3.R;
import com.jalrotor.timebudget3.util.LinedEditText;

/**
 * Typed references to the views of the df_finish_session layout; bind fails if any of them is missing.
 */
public final class DfFinishSessionBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final MaterialButton btnSetAlarm;

  @NonNull
  public final MaterialButton btnSubmit;

  /**
   * Held as a LinearLayout container; the declared type must match the view class in the layout,
   * because bind assigns the lookup result to this type.
   */
  @NonNull
  public final LinearLayout etSecondAlarm;

  @NonNull
  public final TextInputEditText etTime;

  @NonNull
  public final TextInputEditText etTimeSec;

  @NonNull
  public final ShapeableImageView ivIcon;

  @NonNull
  public final ShapeableImageView ivIconBg;

  @NonNull
  public final SwitchMaterial switchToggleNote;

  @NonNull
  public final TextView tvMessage;

  @NonNull
  public final LinedEditText tvNotes;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvTitle;

  private DfFinishSessionBinding(@NonNull MaterialCardView rootView,
      @NonNull MaterialButton btnSetAlarm, @NonNull MaterialButton btnSubmit,
      @NonNull LinearLayout etSecondAlarm, @NonNull TextInputEditText etTime,
      @NonNull TextInputEditText etTimeSec, @NonNull ShapeableImageView ivIcon,
      @NonNull ShapeableImageView ivIconBg, @NonNull SwitchMaterial switchToggleNote,
      @NonNull TextView tvMessage, @NonNull LinedEditText tvNotes, @NonNull TextView tvTime,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnSetAlarm = btnSetAlarm;
    this.btnSubmit = btnSubmit;
    this.etSecondAlarm = etSecondAlarm;
    this.etTime = etTime;
    this.etTimeSec = etTimeSec;
    this.ivIcon = ivIcon;
    this.ivIconBg = ivIconBg;
    this.switchToggleNote = switchToggleNote;
    this.tvMessage = tvMessage;
    this.tvNotes = tvNotes;
    this.tvTime = tvTime;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static DfFinishSessionBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with a null parent and no attaching; the caller must add
    // getRoot to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DfFinishSessionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here so that inflate returns the card root rather than the parent,
    // which is what bind and getRoot expect.
    View root = inflater.inflate(R.layout.df_finish_session, parent, false);
    // parent must be non-null whenever attachToParent is true, since it is dereferenced here
    // without a check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DfFinishSessionBinding bind(@NonNull View rootView) {
    // Updated before every lookup so the error path knows which id failed without tracking it
    // separately.
    int id;
    missingId: {
      id = R.id.btnSetAlarm;
      MaterialButton btnSetAlarm = ViewBindings.findChildViewById(rootView, id);
      if (btnSetAlarm == null) {
        break missingId;
      }

      id = R.id.btnSubmit;
      MaterialButton btnSubmit = ViewBindings.findChildViewById(rootView, id);
      if (btnSubmit == null) {
        break missingId;
      }

      id = R.id.etSecondAlarm;
      LinearLayout etSecondAlarm = ViewBindings.findChildViewById(rootView, id);
      if (etSecondAlarm == null) {
        break missingId;
      }

      // etTime and etTimeSec are looked up separately; if both were missing, only etTime would be
      // reported, because its lookup runs first and the block is left at once.
      id = R.id.etTime;
      TextInputEditText etTime = ViewBindings.findChildViewById(rootView, id);
      if (etTime == null) {
        break missingId;
      }

      id = R.id.etTimeSec;
      TextInputEditText etTimeSec = ViewBindings.findChildViewById(rootView, id);
      if (etTimeSec == null) {
        break missingId;
      }

      id = R.id.ivIcon;
      ShapeableImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.ivIconBg;
      ShapeableImageView ivIconBg = ViewBindings.findChildViewById(rootView, id);
      if (ivIconBg == null) {
        break missingId;
      }

      id = R.id.switchToggleNote;
      SwitchMaterial switchToggleNote = ViewBindings.findChildViewById(rootView, id);
      if (switchToggleNote == null) {
        break missingId;
      }

      id = R.id.tvMessage;
      TextView tvMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvMessage == null) {
        break missingId;
      }

      // The lookup is assigned to the app's LinedEditText type, so the layout must use that exact
      // class, or a subclass of it, under this id.
      id = R.id.tvNotes;
      LinedEditText tvNotes = ViewBindings.findChildViewById(rootView, id);
      if (tvNotes == null) {
        break missingId;
      }

      id = R.id.tvTime;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // All twelve children were found, so the instance can be built; the root cast still requires
      // the supplied view to be a MaterialCardView.
      return new DfFinishSessionBinding((MaterialCardView) rootView, btnSetAlarm, btnSubmit,
          etSecondAlarm, etTime, etTimeSec, ivIcon, ivIconBg, switchToggleNote, tvMessage, tvNotes,
          tvTime, tvTitle);
    }
    // For example, if btnSubmit were absent, id would hold R.id.btnSubmit here and the message
    // would end in a resource name of the form package:id/btnSubmit.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
