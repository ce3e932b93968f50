/*
 * Holds typed references to the views of the R.layout.d_add_task layout, whose root is a
 * MaterialCardView. A caller either inflates the layout through one of the two inflate overloads
 * or passes an already inflated view to bind. Both paths end in bind, which looks up every child
 * view by resource ID and only then calls the private constructor. Once built, an instance does
 * not change: each field is final and non-null, so callers read views directly without null
 * checks. Binding succeeds or fails as a whole, and a failure throws an exception naming the first
 * missing ID instead of leaving fields unset.
 */
package com.jalrotor.timebudget3.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textfield.TextInputEditText;
import com.jalrotor.timebudget3.R;

import me.abhinay.input.CurrencyEditText;

/**
 * Implementing ViewBinding lets generic code reach the root through getRoot without knowing which
 * layout this class binds.
 */
public final class DAddTaskBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, and typed as MaterialCardView because bind casts the
   * root to that class before construction.
   */
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final TextView btnChooseColor;

  @NonNull
  public final TextView btnChooseIcon;

  @NonNull
  public final TextView btnChooseImage;

  @NonNull
  public final AppCompatImageButton btnClose2;

  @NonNull
  public final TextView btnEditNote;

  @NonNull
  public final MaterialButton btnSubmit2;

  @NonNull
  public final ConstraintLayout constrainLayout;

  @NonNull
  public final LinearLayoutCompat containerMoneySymbol;

  @NonNull
  public final View divider6;

  @NonNull
  public final View divider7;

  @NonNull
  public final View dividerMoneySymbol;

  @NonNull
  public final View dividerName;

  @NonNull
  public final View dividerTime;

  @NonNull
  public final EditText etMoneySymbol;

  @NonNull
  public final TextInputEditText etName;

  /**
   * Typed as CurrencyEditText from the me.abhinay.input library, so the view with this ID in the
   * layout has to be of that class for bind to succeed.
   */
  @NonNull
  public final CurrencyEditText etQuota;

  @NonNull
  public final FrameLayout frameLayout;

  @NonNull
  public final FrameLayout frameLayout2;

  @NonNull
  public final FrameLayout frameLayout4;

  @NonNull
  public final Guideline guidelineMid;

  @NonNull
  public final ImageView imageView3;

  @NonNull
  public final AppCompatImageView ivColor;

  @NonNull
  public final AppCompatImageView ivIcon;

  @NonNull
  public final LinearLayoutCompat linearLayoutCompat2;

  @NonNull
  public final AppCompatSpinner spBudgetType;

  @NonNull
  public final AppCompatSpinner spTimeUnit;

  @NonNull
  public final TextView textView10;

  @NonNull
  public final TextView textView15;

  @NonNull
  public final TextView tvColor;

  @NonNull
  public final TextView tvErrorMoneySymbol;

  @NonNull
  public final TextView tvErrorName;

  @NonNull
  public final TextView tvErrorTime;

  @NonNull
  public final TextView tvIcon;

  @NonNull
  public final TextView tvIcon2;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvNote;

  @NonNull
  public final TextView tvTitle;

  /**
   * Only bind calls this, after every lookup has succeeded, so each argument is already a non-null
   * view. The parameter order must match the argument order in bind's return statement: many
   * parameters share the type TextView or View, and the compiler would not catch a swap.
   */
  private DAddTaskBinding(@NonNull MaterialCardView rootView, @NonNull TextView btnChooseColor,
      @NonNull TextView btnChooseIcon, @NonNull TextView btnChooseImage,
      @NonNull AppCompatImageButton btnClose2, @NonNull TextView btnEditNote,
      @NonNull MaterialButton btnSubmit2, @NonNull ConstraintLayout constrainLayout,
      @NonNull LinearLayoutCompat containerMoneySymbol, @NonNull View divider6,
      @NonNull View divider7, @NonNull View dividerMoneySymbol, @NonNull View dividerName,
      @NonNull View dividerTime, @NonNull EditText etMoneySymbol,
      @NonNull TextInputEditText etName, @NonNull CurrencyEditText etQuota,
      @NonNull FrameLayout frameLayout, @NonNull FrameLayout frameLayout2,
      @NonNull FrameLayout frameLayout4, @NonNull Guideline guidelineMid,
      @NonNull ImageView imageView3, @NonNull AppCompatImageView ivColor,
      @NonNull AppCompatImageView ivIcon, @NonNull LinearLayoutCompat linearLayoutCompat2,
      @NonNull AppCompatSpinner spBudgetType, @NonNull AppCompatSpinner spTimeUnit,
      @NonNull TextView textView10, @NonNull TextView textView15, @NonNull TextView tvColor,
      @NonNull TextView tvErrorMoneySymbol, @NonNull TextView tvErrorName,
      @NonNull TextView tvErrorTime, @NonNull TextView tvIcon, @NonNull TextView tvIcon2,
      @NonNull TextView tvName, @NonNull TextView tvNote, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnChooseColor = btnChooseColor;
    this.btnChooseIcon = btnChooseIcon;
    this.btnChooseImage = btnChooseImage;
    this.btnClose2 = btnClose2;
    this.btnEditNote = btnEditNote;
    this.btnSubmit2 = btnSubmit2;
    this.constrainLayout = constrainLayout;
    this.containerMoneySymbol = containerMoneySymbol;
    this.divider6 = divider6;
    this.divider7 = divider7;
    this.dividerMoneySymbol = dividerMoneySymbol;
    this.dividerName = dividerName;
    this.dividerTime = dividerTime;
    this.etMoneySymbol = etMoneySymbol;
    this.etName = etName;
    this.etQuota = etQuota;
    this.frameLayout = frameLayout;
    this.frameLayout2 = frameLayout2;
    this.frameLayout4 = frameLayout4;
    this.guidelineMid = guidelineMid;
    this.imageView3 = imageView3;
    this.ivColor = ivColor;
    this.ivIcon = ivIcon;
    this.linearLayoutCompat2 = linearLayoutCompat2;
    this.spBudgetType = spBudgetType;
    this.spTimeUnit = spTimeUnit;
    this.textView10 = textView10;
    this.textView15 = textView15;
    this.tvColor = tvColor;
    this.tvErrorMoneySymbol = tvErrorMoneySymbol;
    this.tvErrorName = tvErrorName;
    this.tvErrorTime = tvErrorTime;
    this.tvIcon = tvIcon;
    this.tvIcon2 = tvIcon2;
    this.tvName = tvName;
    this.tvNote = tvNote;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    // Returns the same view that was passed to bind, which is either the freshly inflated root or
    // a view the caller supplied.
    return rootView;
  }

  @NonNull
  public static DAddTaskBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has no container to resolve the root's layout attributes
    // against, and the caller must attach the returned root itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DAddTaskBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot set to false even when attachToParent is true. The inflater then
    // returns the layout's own root instead of the parent, and passing parent still lets it build
    // layout params suited to that container.
    View root = inflater.inflate(R.layout.d_add_task, parent, false);
    // When attaching, the root is added here by hand. parent is used without a check, so a caller
    // passing true must also pass a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after the root has been added, so if a view is missing the exception is thrown
    // with the root already attached to the parent.
    return bind(root);
  }

  /**
   * Accepts any view whose subtree holds every required ID. The root itself must be a
   * MaterialCardView because of the cast in the final return; otherwise a ClassCastException is
   * thrown after all lookups have passed.
   */
  @NonNull
  public static DAddTaskBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block; the id looked up last is then reported.
    int id;
    // For example, if btnChooseColor and btnChooseIcon are found but btnChooseImage is not, the
    // block exits at the third check with id still holding R.id.btnChooseImage. None of the later
    // lookups run, so only the first missing ID in this order is ever reported.
    missingId: {
      // id is set before each lookup so that, at any break, it names the view that was just
      // checked. A new lookup added without that assignment would report the previous ID on
      // failure.
      id = R.id.btnChooseColor;
      TextView btnChooseColor = ViewBindings.findChildViewById(rootView, id);
      if (btnChooseColor == null) {
        break missingId;
      }

      id = R.id.btnChooseIcon;
      TextView btnChooseIcon = ViewBindings.findChildViewById(rootView, id);
      if (btnChooseIcon == null) {
        break missingId;
      }

      id = R.id.btnChooseImage;
      TextView btnChooseImage = ViewBindings.findChildViewById(rootView, id);
      if (btnChooseImage == null) {
        break missingId;
      }

      id = R.id.btnClose2;
      AppCompatImageButton btnClose2 = ViewBindings.findChildViewById(rootView, id);
      if (btnClose2 == null) {
        break missingId;
      }

      id = R.id.btnEditNote;
      TextView btnEditNote = ViewBindings.findChildViewById(rootView, id);
      if (btnEditNote == null) {
        break missingId;
      }

      id = R.id.btnSubmit2;
      MaterialButton btnSubmit2 = ViewBindings.findChildViewById(rootView, id);
      if (btnSubmit2 == null) {
        break missingId;
      }

      id = R.id.constrainLayout;
      ConstraintLayout constrainLayout = ViewBindings.findChildViewById(rootView, id);
      if (constrainLayout == null) {
        break missingId;
      }

      id = R.id.containerMoneySymbol;
      LinearLayoutCompat containerMoneySymbol = ViewBindings.findChildViewById(rootView, id);
      if (containerMoneySymbol == null) {
        break missingId;
      }

      id = R.id.divider6;
      View divider6 = ViewBindings.findChildViewById(rootView, id);
      if (divider6 == null) {
        break missingId;
      }

      id = R.id.divider7;
      View divider7 = ViewBindings.findChildViewById(rootView, id);
      if (divider7 == null) {
        break missingId;
      }

      id = R.id.dividerMoneySymbol;
      View dividerMoneySymbol = ViewBindings.findChildViewById(rootView, id);
      if (dividerMoneySymbol == null) {
        break missingId;
      }

      id = R.id.dividerName;
      View dividerName = ViewBindings.findChildViewById(rootView, id);
      if (dividerName == null) {
        break missingId;
      }

      id = R.id.dividerTime;
      View dividerTime = ViewBindings.findChildViewById(rootView, id);
      if (dividerTime == null) {
        break missingId;
      }

      id = R.id.etMoneySymbol;
      EditText etMoneySymbol = ViewBindings.findChildViewById(rootView, id);
      if (etMoneySymbol == null) {
        break missingId;
      }

      id = R.id.etName;
      TextInputEditText etName = ViewBindings.findChildViewById(rootView, id);
      if (etName == null) {
        break missingId;
      }

      id = R.id.etQuota;
      // The lookup's result is cast to the declared type at this assignment. A view of another
      // class under this ID therefore fails with ClassCastException, not with the missing-view
      // exception below.
      CurrencyEditText etQuota = ViewBindings.findChildViewById(rootView, id);
      if (etQuota == null) {
        break missingId;
      }

      id = R.id.frameLayout;
      FrameLayout frameLayout = ViewBindings.findChildViewById(rootView, id);
      if (frameLayout == null) {
        break missingId;
      }

      id = R.id.frameLayout2;
      FrameLayout frameLayout2 = ViewBindings.findChildViewById(rootView, id);
      if (frameLayout2 == null) {
        break missingId;
      }

      id = R.id.frameLayout4;
      FrameLayout frameLayout4 = ViewBindings.findChildViewById(rootView, id);
      if (frameLayout4 == null) {
        break missingId;
      }

      id = R.id.guidelineMid;
      // The guideline is resolved like any other view, so the layout must keep this ID for bind to
      // succeed even though a guideline draws nothing.
      Guideline guidelineMid = ViewBindings.findChildViewById(rootView, id);
      if (guidelineMid == null) {
        break missingId;
      }

      id = R.id.imageView3;
      ImageView imageView3 = ViewBindings.findChildViewById(rootView, id);
      if (imageView3 == null) {
        break missingId;
      }

      id = R.id.ivColor;
      AppCompatImageView ivColor = ViewBindings.findChildViewById(rootView, id);
      if (ivColor == null) {
        break missingId;
      }

      id = R.id.ivIcon;
      AppCompatImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.linearLayoutCompat2;
      LinearLayoutCompat linearLayoutCompat2 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayoutCompat2 == null) {
        break missingId;
      }

      // The resource ID here is written in snake case while the field is camel case. A search by
      // the field name will not find this ID in the layout, and renaming the ID means changing
      // this line.
      id = R.id.sp_budget_type;
      AppCompatSpinner spBudgetType = ViewBindings.findChildViewById(rootView, id);
      if (spBudgetType == null) {
        break missingId;
      }

      id = R.id.spTimeUnit;
      AppCompatSpinner spTimeUnit = ViewBindings.findChildViewById(rootView, id);
      if (spTimeUnit == null) {
        break missingId;
      }

      id = R.id.textView10;
      TextView textView10 = ViewBindings.findChildViewById(rootView, id);
      if (textView10 == null) {
        break missingId;
      }

      id = R.id.textView15;
      TextView textView15 = ViewBindings.findChildViewById(rootView, id);
      if (textView15 == null) {
        break missingId;
      }

      id = R.id.tvColor;
      TextView tvColor = ViewBindings.findChildViewById(rootView, id);
      if (tvColor == null) {
        break missingId;
      }

      id = R.id.tvErrorMoneySymbol;
      TextView tvErrorMoneySymbol = ViewBindings.findChildViewById(rootView, id);
      if (tvErrorMoneySymbol == null) {
        break missingId;
      }

      id = R.id.tvErrorName;
      TextView tvErrorName = ViewBindings.findChildViewById(rootView, id);
      if (tvErrorName == null) {
        break missingId;
      }

      id = R.id.tvErrorTime;
      TextView tvErrorTime = ViewBindings.findChildViewById(rootView, id);
      if (tvErrorTime == null) {
        break missingId;
      }

      id = R.id.tvIcon;
      TextView tvIcon = ViewBindings.findChildViewById(rootView, id);
      if (tvIcon == null) {
        break missingId;
      }

      id = R.id.tvIcon2;
      TextView tvIcon2 = ViewBindings.findChildViewById(rootView, id);
      if (tvIcon2 == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tvNote;
      TextView tvNote = ViewBindings.findChildViewById(rootView, id);
      if (tvNote == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only when every lookup returned non-null. The cast of rootView is the one place
      // where bind relies on the class of the root rather than on a child ID.
      return new DAddTaskBinding((MaterialCardView) rootView, btnChooseColor, btnChooseIcon,
          btnChooseImage, btnClose2, btnEditNote, btnSubmit2, constrainLayout, containerMoneySymbol,
          divider6, divider7, dividerMoneySymbol, dividerName, dividerTime, etMoneySymbol, etName,
          etQuota, frameLayout, frameLayout2, frameLayout4, guidelineMid, imageView3, ivColor,
          ivIcon, linearLayoutCompat2, spBudgetType, spTimeUnit, textView10, textView15, tvColor,
          tvErrorMoneySymbol, tvErrorName, tvErrorTime, tvIcon, tvIcon2, tvName, tvNote, tvTitle);
    }
    // getResourceName gives the full package:type/entry name, so the message identifies the exact
    // layout ID rather than a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here, instead of returning null, keeps the non-null contract on bind and on both
    // inflate overloads, so callers never get a partly bound instance.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
