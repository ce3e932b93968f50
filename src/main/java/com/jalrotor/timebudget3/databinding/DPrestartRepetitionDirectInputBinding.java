/*
 * Wraps the layout R.layout.d_prestart_repetition_direct_input as one object, with a typed field
 * for the root and for each of its twenty-two children that have ids. A caller gets an instance in
 * one of two ways: through an inflate method, or by passing an existing view to bind. Both inflate
 * methods end in bind, which looks up every child by id in a fixed order. It then either builds
 * the instance or throws for the first id it cannot find. After that the instance holds only final
 * view references, set once in the constructor.
 */
package com.jalrotor.timebudget3.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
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
 * Implements ViewBinding, so code written against that interface can reach the layout root through
 * getRoot without knowing this class.
 */
public final class DPrestartRepetitionDirectInputBinding implements ViewBinding {
  /**
   * Private and reachable only through getRoot, which narrows the return type to ConstraintLayout
   * so callers need no cast.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageButton btnClose;

  @NonNull
  public final LinearLayoutCompat btnNotes;

  @NonNull
  public final MaterialButton btnSubmit;

  @NonNull
  public final CardView cardView2;

  @NonNull
  public final MaterialCardView cardViewMotivation;

  @NonNull
  public final FrameLayout containerIcon;

  @NonNull
  public final View dividerTime;

  @NonNull
  public final LinearLayout etSecondAlarm;

  @NonNull
  public final TextInputEditText etTime;

  @NonNull
  public final TextInputEditText etTimeSec;

  @NonNull
  public final FrameLayout frameLayout;

  @NonNull
  public final ShapeableImageView ivIcon;

  @NonNull
  public final ShapeableImageView ivIconBg;

  @NonNull
  public final ImageView ivMotivation;

  @NonNull
  public final SwitchMaterial swPhoto;

  @NonNull
  public final TextView tvBudgetInfo;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView tvErrorTime;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final LinedEditText tvNotes;

  @NonNull
  public final TextView tvTimeUnit;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private, so instances come only from bind, which has already found every argument under the
   * root; the constructor only stores them.
   */
  private DPrestartRepetitionDirectInputBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageButton btnClose, @NonNull LinearLayoutCompat btnNotes,
      @NonNull MaterialButton btnSubmit, @NonNull CardView cardView2,
      @NonNull MaterialCardView cardViewMotivation, @NonNull FrameLayout containerIcon,
      @NonNull View dividerTime, @NonNull LinearLayout etSecondAlarm,
      @NonNull TextInputEditText etTime, @NonNull TextInputEditText etTimeSec,
      @NonNull FrameLayout frameLayout, @NonNull ShapeableImageView ivIcon,
      @NonNull ShapeableImageView ivIconBg, @NonNull ImageView ivMotivation,
      @NonNull SwitchMaterial swPhoto, @NonNull TextView tvBudgetInfo, @NonNull TextView tvDesc,
      @NonNull TextView tvErrorTime, @NonNull TextView tvName, @NonNull LinedEditText tvNotes,
      @NonNull TextView tvTimeUnit, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnClose = btnClose;
    this.btnNotes = btnNotes;
    this.btnSubmit = btnSubmit;
    this.cardView2 = cardView2;
    this.cardViewMotivation = cardViewMotivation;
    this.containerIcon = containerIcon;
    this.dividerTime = dividerTime;
    this.etSecondAlarm = etSecondAlarm;
    this.etTime = etTime;
    this.etTimeSec = etTimeSec;
    this.frameLayout = frameLayout;
    this.ivIcon = ivIcon;
    this.ivIconBg = ivIconBg;
    this.ivMotivation = ivMotivation;
    this.swPhoto = swPhoto;
    this.tvBudgetInfo = tvBudgetInfo;
    this.tvDesc = tvDesc;
    this.tvErrorTime = tvErrorTime;
    this.tvName = tvName;
    this.tvNotes = tvNotes;
    this.tvTimeUnit = tvTimeUnit;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DPrestartRepetitionDirectInputBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing no parent means the root's layout_ attributes have no container to resolve against,
    // and the root stays detached; the caller must add getRoot to a hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DPrestartRepetitionDirectInputBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given to the inflater only so the root's layout params are built for it.
    // attachToRoot is always false because LayoutInflater would otherwise return the parent rather
    // than the inflated root, and bind needs the root.
    View root = inflater.inflate(R.layout.d_prestart_repetition_direct_input, parent, false);
    // When attachToParent is true, parent must be non-null, since addView is called on it with no
    // check.
    if (attachToParent) {
      parent.addView(root);
    }
    // Both inflate paths pass through bind, so a layout lacking any expected id fails at inflation
    // instead of later, when a field is first used.
    return bind(root);
  }

  @NonNull
  public static DPrestartRepetitionDirectInputBinding bind(@NonNull View rootView) {
    // The first view that is not found breaks out with its id for the error message.
    int id;
    // The return sits inside this labeled block, so the code after the block runs only when a
    // break fires, and id then holds the identifier of the lookup that failed.
    missingId: {
      id = R.id.btnClose;
      // The lookups run in field order, so if both btnClose and tvTitle were absent only btnClose
      // would be reported. The result is assigned to the declared type, so a view of another class
      // under this id fails with ClassCastException.
      AppCompatImageButton btnClose = ViewBindings.findChildViewById(rootView, id);
      if (btnClose == null) {
        break missingId;
      }

      id = R.id.btnNotes;
      LinearLayoutCompat btnNotes = ViewBindings.findChildViewById(rootView, id);
      if (btnNotes == null) {
        break missingId;
      }

      id = R.id.btnSubmit;
      MaterialButton btnSubmit = ViewBindings.findChildViewById(rootView, id);
      if (btnSubmit == null) {
        break missingId;
      }

      id = R.id.cardView2;
      CardView cardView2 = ViewBindings.findChildViewById(rootView, id);
      if (cardView2 == null) {
        break missingId;
      }

      id = R.id.cardViewMotivation;
      MaterialCardView cardViewMotivation = ViewBindings.findChildViewById(rootView, id);
      if (cardViewMotivation == null) {
        break missingId;
      }

      id = R.id.containerIcon;
      FrameLayout containerIcon = ViewBindings.findChildViewById(rootView, id);
      if (containerIcon == null) {
        break missingId;
      }

      id = R.id.dividerTime;
      View dividerTime = ViewBindings.findChildViewById(rootView, id);
      if (dividerTime == null) {
        break missingId;
      }

      id = R.id.etSecondAlarm;
      LinearLayout etSecondAlarm = ViewBindings.findChildViewById(rootView, id);
      if (etSecondAlarm == null) {
        break missingId;
      }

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

      id = R.id.frameLayout;
      FrameLayout frameLayout = ViewBindings.findChildViewById(rootView, id);
      if (frameLayout == null) {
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

      id = R.id.tvBudgetInfo;
      TextView tvBudgetInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvBudgetInfo == null) {
        break missingId;
      }

      id = R.id.tvDesc;
      TextView tvDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.id.tvErrorTime;
      TextView tvErrorTime = ViewBindings.findChildViewById(rootView, id);
      if (tvErrorTime == null) {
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

      id = R.id.tvTimeUnit;
      TextView tvTimeUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvTimeUnit == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a ConstraintLayout; a root of another class throws
      // ClassCastException here even though every child was found.
      return new DPrestartRepetitionDirectInputBinding((ConstraintLayout) rootView, btnClose,
          btnNotes, btnSubmit, cardView2, cardViewMotivation, containerIcon, dividerTime,
          etSecondAlarm, etTime, etTimeSec, frameLayout, ivIcon, ivIconBg, ivMotivation, swPhoto,
          tvBudgetInfo, tvDesc, tvErrorTime, tvName, tvNotes, tvTimeUnit, tvTitle);
    }
    // getResourceName turns the numeric id into its package:type/entry name, so an absent btnNotes
    // yields a message ending in ":id/btnNotes" rather than a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null keeps the @NonNull contract of bind and of both inflate
    // methods.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
