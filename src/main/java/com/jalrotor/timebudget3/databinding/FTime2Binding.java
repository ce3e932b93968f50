/*
 * Gives typed access to the views of the f_time2 layout, whose root is a LinearLayout. Both
 * inflate overloads build the tree from R.layout.f_time2 and hand it to bind. bind can also wrap a
 * tree that is already inflated. It resolves each required id under the root and passes every view
 * to the private constructor. The result is a fixed set of final references to the same view
 * objects the tree holds, so changes made through a field show on screen. If any required id is
 * absent, bind throws instead of returning a partial binding.
 */
package com.jalrotor.timebudget3.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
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

public final class FTime2Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Barrier barrier4;

  @NonNull
  public final ImageView btnClose;

  @NonNull
  public final ConstraintLayout btnCounter;

  @NonNull
  public final TextView btnCounterText;

  @NonNull
  public final TextView btnMin;

  @NonNull
  public final MaterialCardView btnSave;

  @NonNull
  public final Button btnSubmitEtCounter;

  @NonNull
  public final MaterialCardView cardView3;

  @NonNull
  public final MaterialCardView cardViewMotivation;

  /**
   * Comes from R.id.containerLayout, while containerLayout1 comes from the separate id
   * R.id.container_layout; the two fields refer to different views.
   */
  @NonNull
  public final ConstraintLayout containerLayout;

  @NonNull
  public final ConstraintLayout containerLayout1;

  @NonNull
  public final LinearLayout containerNowTarget;

  @NonNull
  public final MaterialCardView counterLayout;

  /**
   * Typed as plain View, so whatever widget class carries the dividerTime id is accepted here.
   */
  @NonNull
  public final View dividerTime;

  @NonNull
  public final EditText etCounter;

  @NonNull
  public final Guideline guideline19;

  @NonNull
  public final Guideline guideline4;

  @NonNull
  public final Guideline guideline5;

  @NonNull
  public final ImageView imageView6;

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
  public final TextView textView19;

  @NonNull
  public final TextView textView24;

  @NonNull
  public final TextView textView26;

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
  public final TextView tvCountTarget;

  @NonNull
  public final TextView tvName;

  /**
   * Must be a LinedEditText (or subclass) in the layout; a view of another class with this id
   * fails with ClassCastException at the assignment in bind rather than taking the missing-view
   * path.
   */
  @NonNull
  public final LinedEditText tvNotes;

  /**
   * Called only from bind. Many parameters share a type (fourteen are TextView), so swapping two
   * arguments in bind's call would still compile but would bind fields to the wrong views;
   * argument order there must match this list.
   */
  private FTime2Binding(@NonNull LinearLayout rootView, @NonNull Barrier barrier4,
      @NonNull ImageView btnClose, @NonNull ConstraintLayout btnCounter,
      @NonNull TextView btnCounterText, @NonNull TextView btnMin, @NonNull MaterialCardView btnSave,
      @NonNull Button btnSubmitEtCounter, @NonNull MaterialCardView cardView3,
      @NonNull MaterialCardView cardViewMotivation, @NonNull ConstraintLayout containerLayout,
      @NonNull ConstraintLayout containerLayout1, @NonNull LinearLayout containerNowTarget,
      @NonNull MaterialCardView counterLayout, @NonNull View dividerTime,
      @NonNull EditText etCounter, @NonNull Guideline guideline19, @NonNull Guideline guideline4,
      @NonNull Guideline guideline5, @NonNull ImageView imageView6,
      @NonNull ImageView ivEmptyImage, @NonNull AppCompatImageView ivIcon,
      @NonNull ImageView ivMotivation, @NonNull LinearLayout linearLayout3,
      @NonNull MaterialCardView materialCardView, @NonNull TextView textView11,
      @NonNull TextView textView12, @NonNull TextView textView19, @NonNull TextView textView24,
      @NonNull TextView textView26, @NonNull TextView textView8, @NonNull TextView tvBudgetType2,
      @NonNull TextView tvChrono, @NonNull TextView tvCompletionKey,
      @NonNull TextView tvCompletionValue, @NonNull TextView tvCountTarget,
      @NonNull TextView tvName, @NonNull LinedEditText tvNotes) {
    this.rootView = rootView;
    this.barrier4 = barrier4;
    this.btnClose = btnClose;
    this.btnCounter = btnCounter;
    this.btnCounterText = btnCounterText;
    this.btnMin = btnMin;
    this.btnSave = btnSave;
    this.btnSubmitEtCounter = btnSubmitEtCounter;
    this.cardView3 = cardView3;
    this.cardViewMotivation = cardViewMotivation;
    this.containerLayout = containerLayout;
    this.containerLayout1 = containerLayout1;
    this.containerNowTarget = containerNowTarget;
    this.counterLayout = counterLayout;
    this.dividerTime = dividerTime;
    this.etCounter = etCounter;
    this.guideline19 = guideline19;
    this.guideline4 = guideline4;
    this.guideline5 = guideline5;
    this.imageView6 = imageView6;
    this.ivEmptyImage = ivEmptyImage;
    this.ivIcon = ivIcon;
    this.ivMotivation = ivMotivation;
    this.linearLayout3 = linearLayout3;
    this.materialCardView = materialCardView;
    this.textView11 = textView11;
    this.textView12 = textView12;
    this.textView19 = textView19;
    this.textView24 = textView24;
    this.textView26 = textView26;
    this.textView8 = textView8;
    this.tvBudgetType2 = tvBudgetType2;
    this.tvChrono = tvChrono;
    this.tvCompletionKey = tvCompletionKey;
    this.tvCompletionValue = tvCompletionValue;
    this.tvCountTarget = tvCountTarget;
    this.tvName = tvName;
    this.tvNotes = tvNotes;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FTime2Binding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has no parent to build LayoutParams from, so layout_
    // attributes on the XML root are not applied; use the three-argument form when the eventual
    // parent is known.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FTime2Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Always passes false so the inflater returns the layout's own root rather than parent; bind
    // needs that root to cast it to LinearLayout. parent is still passed so the root's
    // LayoutParams are generated for that parent type.
    View root = inflater.inflate(R.layout.f_time2, parent, false);
    if (attachToParent) {
      // Attaching happens before bind runs, so if bind then throws for a missing view, root has
      // already been added to parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FTime2Binding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first one missing breaks out with its id.
    int id;
    // Success returns from inside this block, so control only reaches the code after it through a
    // break. The label and the later String share the name missingId, which Java allows because
    // labels and variables live in separate namespaces.
    missingId: {
      // Lookups run in field order and stop at the first failure, so only one id is reported: if
      // both btnClose and tvName were absent, the message would name btnClose.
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
      TextView btnMin = ViewBindings.findChildViewById(rootView, id);
      if (btnMin == null) {
        break missingId;
      }

      id = R.id.btnSave;
      MaterialCardView btnSave = ViewBindings.findChildViewById(rootView, id);
      if (btnSave == null) {
        break missingId;
      }

      id = R.id.btnSubmitEtCounter;
      Button btnSubmitEtCounter = ViewBindings.findChildViewById(rootView, id);
      if (btnSubmitEtCounter == null) {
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

      id = R.id.containerLayout;
      ConstraintLayout containerLayout = ViewBindings.findChildViewById(rootView, id);
      if (containerLayout == null) {
        break missingId;
      }

      // The snake_case id container_layout is a different resource from containerLayout above,
      // which is why the local is named containerLayout1.
      id = R.id.container_layout;
      ConstraintLayout containerLayout1 = ViewBindings.findChildViewById(rootView, id);
      if (containerLayout1 == null) {
        break missingId;
      }

      id = R.id.containerNowTarget;
      LinearLayout containerNowTarget = ViewBindings.findChildViewById(rootView, id);
      if (containerNowTarget == null) {
        break missingId;
      }

      id = R.id.counterLayout;
      MaterialCardView counterLayout = ViewBindings.findChildViewById(rootView, id);
      if (counterLayout == null) {
        break missingId;
      }

      id = R.id.dividerTime;
      // No specific widget class is required here, so this lookup only fails when the id is
      // absent.
      View dividerTime = ViewBindings.findChildViewById(rootView, id);
      if (dividerTime == null) {
        break missingId;
      }

      id = R.id.etCounter;
      EditText etCounter = ViewBindings.findChildViewById(rootView, id);
      if (etCounter == null) {
        break missingId;
      }

      id = R.id.guideline19;
      // The three Guideline lookups and the Barrier lookup above are helper objects of
      // ConstraintLayout, yet they are required like visible widgets; deleting one from the layout
      // makes bind throw.
      Guideline guideline19 = ViewBindings.findChildViewById(rootView, id);
      if (guideline19 == null) {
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

      id = R.id.imageView6;
      ImageView imageView6 = ViewBindings.findChildViewById(rootView, id);
      if (imageView6 == null) {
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

      id = R.id.textView19;
      TextView textView19 = ViewBindings.findChildViewById(rootView, id);
      if (textView19 == null) {
        break missingId;
      }

      id = R.id.textView24;
      TextView textView24 = ViewBindings.findChildViewById(rootView, id);
      if (textView24 == null) {
        break missingId;
      }

      id = R.id.textView26;
      TextView textView26 = ViewBindings.findChildViewById(rootView, id);
      if (textView26 == null) {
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

      id = R.id.tvCountTarget;
      TextView tvCountTarget = ViewBindings.findChildViewById(rootView, id);
      if (tvCountTarget == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tvNotes;
      // Last of the 37 child lookups; reaching the next statement means every view was found.
      LinedEditText tvNotes = ViewBindings.findChildViewById(rootView, id);
      if (tvNotes == null) {
        break missingId;
      }

      // The rootView cast happens here, after all lookups, so a wrong root type with all ids
      // present gives ClassCastException rather than the missing-view exception below.
      return new FTime2Binding((LinearLayout) rootView, barrier4, btnClose, btnCounter,
          btnCounterText, btnMin, btnSave, btnSubmitEtCounter, cardView3, cardViewMotivation,
          containerLayout, containerLayout1, containerNowTarget, counterLayout, dividerTime,
          etCounter, guideline19, guideline4, guideline5, imageView6, ivEmptyImage, ivIcon,
          ivMotivation, linearLayout3, materialCardView, textView11, textView12, textView19,
          textView24, textView26, textView8, tvBudgetType2, tvChrono, tvCompletionKey,
          tvCompletionValue, tvCountTarget, tvName, tvNotes);
    }
    // id still holds the lookup that failed, because each break leaves before the next assignment.
    // The message shows the full resource name, so a missing tvNotes reports something like
    // "Missing required view with ID: com.jalrotor.timebudget3:id/tvNotes".
    String missingId = rootView.getResources().getResourceName(id);
    // bind never returns null: it either returns a fully populated binding inside the block or
    // ends here with a NullPointerException.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
