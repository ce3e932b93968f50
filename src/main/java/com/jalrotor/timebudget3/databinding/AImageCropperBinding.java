/*
 * Binds the image-cropper screen's layout to typed fields. inflate builds the view tree from
 * R.layout.a_image_cropper and hands its root to bind. bind looks up ten child views by ID and
 * stops at the first one that is absent, reporting it in an exception; if all are found, it passes
 * them with the root to the private constructor. Callers keep the resulting object, reach the
 * views through its public final fields, and use getRoot as the top ConstraintLayout to display.
 */
package com.jalrotor.timebudget3.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.canhub.cropper.CropImageView;
import com.jalrotor.timebudget3.R;

public final class AImageCropperBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageButton btnFlip;

  @NonNull
  public final ImageButton btnRect;

  @NonNull
  public final ImageButton btnRectMed;

  @NonNull
  public final ImageButton btnRotate;

  @NonNull
  public final ImageButton btnSquare;

  @NonNull
  public final TextView btnSubmit;

  @NonNull
  public final ConstraintLayout constraintLayout;

  @NonNull
  public final CropImageView cropImageView;

  @NonNull
  public final ImageButton imageButton;

  @NonNull
  public final TextView textView4;

  /**
   * Only bind calls this constructor, and only after every lookup has succeeded, so no field is
   * ever null.
   */
  private AImageCropperBinding(@NonNull ConstraintLayout rootView, @NonNull ImageButton btnFlip,
      @NonNull ImageButton btnRect, @NonNull ImageButton btnRectMed, @NonNull ImageButton btnRotate,
      @NonNull ImageButton btnSquare, @NonNull TextView btnSubmit,
      @NonNull ConstraintLayout constraintLayout, @NonNull CropImageView cropImageView,
      @NonNull ImageButton imageButton, @NonNull TextView textView4) {
    this.rootView = rootView;
    this.btnFlip = btnFlip;
    this.btnRect = btnRect;
    this.btnRectMed = btnRectMed;
    this.btnRotate = btnRotate;
    this.btnSquare = btnSquare;
    this.btnSubmit = btnSubmit;
    this.constraintLayout = constraintLayout;
    this.cropImageView = cropImageView;
    this.imageButton = imageButton;
    this.textView4 = textView4;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AImageCropperBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so layout parameters declared on the root are not resolved
    // against any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AImageCropperBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false, so the returned view is the layout root rather than
    // the parent; attaching is done by hand afterwards. With attachToParent true, parent must not
    // be null.
    View root = inflater.inflate(R.layout.a_image_cropper, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AImageCropperBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step stores the ID before its lookup, so when a break leaves the block, id still names
    // the view that was not found. The order of the steps decides which view is reported when
    // several are absent.
    missingId: {
      id = R.id.btnFlip;
      ImageButton btnFlip = ViewBindings.findChildViewById(rootView, id);
      if (btnFlip == null) {
        break missingId;
      }

      id = R.id.btnRect;
      ImageButton btnRect = ViewBindings.findChildViewById(rootView, id);
      if (btnRect == null) {
        break missingId;
      }

      id = R.id.btnRectMed;
      ImageButton btnRectMed = ViewBindings.findChildViewById(rootView, id);
      if (btnRectMed == null) {
        break missingId;
      }

      id = R.id.btnRotate;
      ImageButton btnRotate = ViewBindings.findChildViewById(rootView, id);
      if (btnRotate == null) {
        break missingId;
      }

      id = R.id.btnSquare;
      ImageButton btnSquare = ViewBindings.findChildViewById(rootView, id);
      if (btnSquare == null) {
        break missingId;
      }

      id = R.id.btnSubmit;
      TextView btnSubmit = ViewBindings.findChildViewById(rootView, id);
      if (btnSubmit == null) {
        break missingId;
      }

      id = R.id.constraintLayout;
      ConstraintLayout constraintLayout = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout == null) {
        break missingId;
      }

      id = R.id.cropImageView;
      CropImageView cropImageView = ViewBindings.findChildViewById(rootView, id);
      if (cropImageView == null) {
        break missingId;
      }

      id = R.id.imageButton;
      ImageButton imageButton = ViewBindings.findChildViewById(rootView, id);
      if (imageButton == null) {
        break missingId;
      }

      id = R.id.textView4;
      TextView textView4 = ViewBindings.findChildViewById(rootView, id);
      if (textView4 == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a ConstraintLayout; any other root throws
      // ClassCastException here.
      return new AImageCropperBinding((ConstraintLayout) rootView, btnFlip, btnRect, btnRectMed,
          btnRotate, btnSquare, btnSubmit, constraintLayout, cropImageView, imageButton, textView4);
    }
    // Turns the numeric ID into its resource name, such as com.jalrotor.timebudget3:id/btnFlip, so
    // the exception names the view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
