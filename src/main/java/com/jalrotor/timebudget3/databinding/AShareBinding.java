/*
 * Holds typed references to the views of the a_share layout, whose root is a ConstraintLayout.
 * Callers either inflate the layout through one of the two inflate methods, which both end in
 * bind, or pass an already inflated root straight to bind. bind looks up each view by id below the
 * root in a fixed order. On the first id not found it throws a NullPointerException naming that
 * id's resource; otherwise it passes every view to the private constructor, so an instance exists
 * only with every field set.
 */
package com.jalrotor.timebudget3.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.otaliastudios.zoom.ZoomImageView;
import com.jalrotor.timebudget3.R;
import com.jalrotor.timebudget3.util.LockableScrollView;

/**
 * Instances come only from bind, since the constructor is private; every field is final and
 * assigned once, in that constructor.
 */
public final class AShareBinding implements ViewBinding {
  /**
   * The layout root, which getRoot returns. bind casts the passed view to ConstraintLayout, so a
   * root of any other type ends in a ClassCastException once the lookups before containerParent
   * have succeeded.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Apart from containerParent, the public fields from here on are child views matched by id in
   * bind. Each is non-null once an instance exists, because bind throws before constructing if any
   * lookup returns null.
   */
  @NonNull
  public final Barrier barrier;

  @NonNull
  public final View bottomDivider;

  @NonNull
  public final ConstraintLayout bottomLayout;

  @NonNull
  public final ImageButton btnRect;

  @NonNull
  public final ImageButton btnRectMed;

  @NonNull
  public final ImageButton btnSquare;

  @NonNull
  public final TextView button5;

  @NonNull
  public final CheckBox cbBudgetType;

  @NonNull
  public final CheckBox cbInvestName;

  @NonNull
  public final CheckBox cbMindShare;

  @NonNull
  public final CheckBox cbProgressAt;

  /**
   * This field is not found by a child lookup: bind assigns the root view itself here, so it is
   * the same object that getRoot returns.
   */
  @NonNull
  public final ConstraintLayout containerParent;

  @NonNull
  public final ConstraintLayout containerSS;

  @NonNull
  public final Guideline guideline;

  @NonNull
  public final Guideline guideline16;

  @NonNull
  public final Guideline guideline2;

  @NonNull
  public final ImageButton imageButton3;

  @NonNull
  public final ImageButton imageButton4;

  /**
   * Typed as the zoom library's ZoomImageView, so the view with id imageView8 must be that class
   * or a subclass, or the assignment in bind fails with ClassCastException.
   */
  @NonNull
  public final ZoomImageView imageView8;

  @NonNull
  public final ImageView ivBottomLeftMask;

  @NonNull
  public final ImageView ivBottomRightMask;

  @NonNull
  public final ImageView ivTopLeftMask;

  @NonNull
  public final ImageView ivTopRightMask;

  @NonNull
  public final View ornamentBox;

  @NonNull
  public final RecyclerView rvSwatch;

  @NonNull
  public final LockableScrollView scrollView;

  @NonNull
  public final TextView textView21;

  @NonNull
  public final TextView textView25;

  @NonNull
  public final TextView tvBudgetType;

  @NonNull
  public final TextView tvInvestName;

  @NonNull
  public final TextView tvMindShare;

  @NonNull
  public final TextView tvProgressAt;

  @NonNull
  public final TextView tvTextLogo;

  /**
   * Stores each argument unchanged. The parameters follow the field order and bind passes them in
   * that same order, so reordering parameters here needs the matching change in the call in bind.
   */
  private AShareBinding(@NonNull ConstraintLayout rootView, @NonNull Barrier barrier,
      @NonNull View bottomDivider, @NonNull ConstraintLayout bottomLayout,
      @NonNull ImageButton btnRect, @NonNull ImageButton btnRectMed, @NonNull ImageButton btnSquare,
      @NonNull TextView button5, @NonNull CheckBox cbBudgetType, @NonNull CheckBox cbInvestName,
      @NonNull CheckBox cbMindShare, @NonNull CheckBox cbProgressAt,
      @NonNull ConstraintLayout containerParent, @NonNull ConstraintLayout containerSS,
      @NonNull Guideline guideline, @NonNull Guideline guideline16, @NonNull Guideline guideline2,
      @NonNull ImageButton imageButton3, @NonNull ImageButton imageButton4,
      @NonNull ZoomImageView imageView8, @NonNull ImageView ivBottomLeftMask,
      @NonNull ImageView ivBottomRightMask, @NonNull ImageView ivTopLeftMask,
      @NonNull ImageView ivTopRightMask, @NonNull View ornamentBox, @NonNull RecyclerView rvSwatch,
      @NonNull LockableScrollView scrollView, @NonNull TextView textView21,
      @NonNull TextView textView25, @NonNull TextView tvBudgetType, @NonNull TextView tvInvestName,
      @NonNull TextView tvMindShare, @NonNull TextView tvProgressAt, @NonNull TextView tvTextLogo) {
    this.rootView = rootView;
    this.barrier = barrier;
    this.bottomDivider = bottomDivider;
    this.bottomLayout = bottomLayout;
    this.btnRect = btnRect;
    this.btnRectMed = btnRectMed;
    this.btnSquare = btnSquare;
    this.button5 = button5;
    this.cbBudgetType = cbBudgetType;
    this.cbInvestName = cbInvestName;
    this.cbMindShare = cbMindShare;
    this.cbProgressAt = cbProgressAt;
    this.containerParent = containerParent;
    this.containerSS = containerSS;
    this.guideline = guideline;
    this.guideline16 = guideline16;
    this.guideline2 = guideline2;
    this.imageButton3 = imageButton3;
    this.imageButton4 = imageButton4;
    this.imageView8 = imageView8;
    this.ivBottomLeftMask = ivBottomLeftMask;
    this.ivBottomRightMask = ivBottomRightMask;
    this.ivTopLeftMask = ivTopLeftMask;
    this.ivTopRightMask = ivTopRightMask;
    this.ornamentBox = ornamentBox;
    this.rvSwatch = rvSwatch;
    this.scrollView = scrollView;
    this.textView21 = textView21;
    this.textView25 = textView25;
    this.tvBudgetType = tvBudgetType;
    this.tvInvestName = tvInvestName;
    this.tvMindShare = tvMindShare;
    this.tvProgressAt = tvProgressAt;
    this.tvTextLogo = tvTextLogo;
  }

  /**
   * Returns the root passed to bind, typed as ConstraintLayout rather than the plain View that the
   * ViewBinding interface declares.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so the root gets no layout params from a container and is not
   * attached anywhere; placing it in a view hierarchy is left to the caller.
   */
  @NonNull
  public static AShareBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Uses parent only to supply layout params during inflation, then attaches the root manually if
   * asked. When attachToParent is true, parent must be non-null, because addView is called on it
   * directly.
   */
  @NonNull
  public static AShareBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Passing false stops the inflater from attaching, so the returned view is the layout root
    // itself rather than the parent, which bind needs in order to cast it to ConstraintLayout.
    View root = inflater.inflate(R.layout.a_share, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after any attachment, so a missing view throws with the root already added to
    // parent.
    return bind(root);
  }

  /**
   * Works on any view whose subtree holds these ids, not only one produced by inflate. The lookups
   * search below rootView, and the first id found missing, in the order below, is the one
   * reported.
   */
  @NonNull
  public static AShareBinding bind(@NonNull View rootView) {
    // On a missing view, the id of the failed lookup is reported after the labeled block.
    int id;
    // Breaking out of this block is the only way to reach the throw below. The return at its end
    // runs only when every lookup has found a view, so a partly bound instance is never created.
    missingId: {
      // id is set before each lookup so that, after a break, it names the view that was not found.
      // For example, if barrier and bottomDivider are present but bottomLayout is absent, the
      // break after its lookup leaves id equal to R.id.bottomLayout.
      id = R.id.barrier;
      // findChildViewById returns the found view cast to the declared local type. A view with this
      // id of another class therefore fails with ClassCastException instead of breaking out.
      Barrier barrier = ViewBindings.findChildViewById(rootView, id);
      if (barrier == null) {
        break missingId;
      }

      id = R.id.bottomDivider;
      View bottomDivider = ViewBindings.findChildViewById(rootView, id);
      if (bottomDivider == null) {
        break missingId;
      }

      id = R.id.bottomLayout;
      ConstraintLayout bottomLayout = ViewBindings.findChildViewById(rootView, id);
      if (bottomLayout == null) {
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

      id = R.id.btnSquare;
      ImageButton btnSquare = ViewBindings.findChildViewById(rootView, id);
      if (btnSquare == null) {
        break missingId;
      }

      id = R.id.button5;
      TextView button5 = ViewBindings.findChildViewById(rootView, id);
      if (button5 == null) {
        break missingId;
      }

      id = R.id.cbBudgetType;
      CheckBox cbBudgetType = ViewBindings.findChildViewById(rootView, id);
      if (cbBudgetType == null) {
        break missingId;
      }

      id = R.id.cbInvestName;
      CheckBox cbInvestName = ViewBindings.findChildViewById(rootView, id);
      if (cbInvestName == null) {
        break missingId;
      }

      id = R.id.cbMindShare;
      CheckBox cbMindShare = ViewBindings.findChildViewById(rootView, id);
      if (cbMindShare == null) {
        break missingId;
      }

      id = R.id.cbProgressAt;
      CheckBox cbProgressAt = ViewBindings.findChildViewById(rootView, id);
      if (cbProgressAt == null) {
        break missingId;
      }

      // containerParent is the root view itself, so it needs no lookup and cannot be reported
      // missing. A root that is not a ConstraintLayout fails here with ClassCastException.
      ConstraintLayout containerParent = (ConstraintLayout) rootView;

      id = R.id.containerSS;
      ConstraintLayout containerSS = ViewBindings.findChildViewById(rootView, id);
      if (containerSS == null) {
        break missingId;
      }

      id = R.id.guideline;
      Guideline guideline = ViewBindings.findChildViewById(rootView, id);
      if (guideline == null) {
        break missingId;
      }

      id = R.id.guideline16;
      Guideline guideline16 = ViewBindings.findChildViewById(rootView, id);
      if (guideline16 == null) {
        break missingId;
      }

      id = R.id.guideline2;
      Guideline guideline2 = ViewBindings.findChildViewById(rootView, id);
      if (guideline2 == null) {
        break missingId;
      }

      id = R.id.imageButton3;
      ImageButton imageButton3 = ViewBindings.findChildViewById(rootView, id);
      if (imageButton3 == null) {
        break missingId;
      }

      id = R.id.imageButton4;
      ImageButton imageButton4 = ViewBindings.findChildViewById(rootView, id);
      if (imageButton4 == null) {
        break missingId;
      }

      id = R.id.imageView8;
      ZoomImageView imageView8 = ViewBindings.findChildViewById(rootView, id);
      if (imageView8 == null) {
        break missingId;
      }

      id = R.id.ivBottomLeftMask;
      ImageView ivBottomLeftMask = ViewBindings.findChildViewById(rootView, id);
      if (ivBottomLeftMask == null) {
        break missingId;
      }

      id = R.id.ivBottomRightMask;
      ImageView ivBottomRightMask = ViewBindings.findChildViewById(rootView, id);
      if (ivBottomRightMask == null) {
        break missingId;
      }

      id = R.id.ivTopLeftMask;
      ImageView ivTopLeftMask = ViewBindings.findChildViewById(rootView, id);
      if (ivTopLeftMask == null) {
        break missingId;
      }

      id = R.id.ivTopRightMask;
      ImageView ivTopRightMask = ViewBindings.findChildViewById(rootView, id);
      if (ivTopRightMask == null) {
        break missingId;
      }

      id = R.id.ornamentBox;
      View ornamentBox = ViewBindings.findChildViewById(rootView, id);
      if (ornamentBox == null) {
        break missingId;
      }

      id = R.id.rvSwatch;
      RecyclerView rvSwatch = ViewBindings.findChildViewById(rootView, id);
      if (rvSwatch == null) {
        break missingId;
      }

      id = R.id.scrollView;
      LockableScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.textView21;
      TextView textView21 = ViewBindings.findChildViewById(rootView, id);
      if (textView21 == null) {
        break missingId;
      }

      id = R.id.textView25;
      TextView textView25 = ViewBindings.findChildViewById(rootView, id);
      if (textView25 == null) {
        break missingId;
      }

      id = R.id.tvBudgetType;
      TextView tvBudgetType = ViewBindings.findChildViewById(rootView, id);
      if (tvBudgetType == null) {
        break missingId;
      }

      id = R.id.tvInvestName;
      TextView tvInvestName = ViewBindings.findChildViewById(rootView, id);
      if (tvInvestName == null) {
        break missingId;
      }

      id = R.id.tvMindShare;
      TextView tvMindShare = ViewBindings.findChildViewById(rootView, id);
      if (tvMindShare == null) {
        break missingId;
      }

      id = R.id.tvProgressAt;
      TextView tvProgressAt = ViewBindings.findChildViewById(rootView, id);
      if (tvProgressAt == null) {
        break missingId;
      }

      id = R.id.tvTextLogo;
      TextView tvTextLogo = ViewBindings.findChildViewById(rootView, id);
      if (tvTextLogo == null) {
        break missingId;
      }

      // The root is cast again for the rootView field. It is the same object as containerParent,
      // so both fields refer to one view.
      return new AShareBinding((ConstraintLayout) rootView, barrier, bottomDivider, bottomLayout,
          btnRect, btnRectMed, btnSquare, button5, cbBudgetType, cbInvestName, cbMindShare,
          cbProgressAt, containerParent, containerSS, guideline, guideline16, guideline2,
          imageButton3, imageButton4, imageView8, ivBottomLeftMask, ivBottomRightMask,
          ivTopLeftMask, ivTopRightMask, ornamentBox, rvSwatch, scrollView, textView21, textView25,
          tvBudgetType, tvInvestName, tvMindShare, tvProgressAt, tvTextLogo);
    }
    // Turns the numeric id left by the break into its full resource name, in package:type/entry
    // form, so the message names the view rather than a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    // Callers receive a NullPointerException carrying that name, not an exception type specific to
    // binding, so catch blocks must target NullPointerException.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
