/*
 * Binds the df_add_todo card: name entry with its error text and divider, a category row with its
 * label, a title, and close and submit buttons. Both inflate overloads end in bind, which resolves
 * the eight ids in declaration order and throws on the first absent one; otherwise every field is
 * non-null for the life of the instance.
 */
package com.jalrotor.timebudget3.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textfield.TextInputEditText;
import com.jalrotor.timebudget3.R;

/**
 * Typed references to the views of the df_add_todo layout; bind fails if any of them is missing.
 */
public final class DfAddTodoBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final LinearLayoutCompat btnCategory;

  @NonNull
  public final AppCompatImageButton btnClose2;

  @NonNull
  public final MaterialButton btnSubmit2;

  @NonNull
  public final View dividerName;

  @NonNull
  public final TextInputEditText etName;

  @NonNull
  public final TextView tvCategory;

  @NonNull
  public final TextView tvErrorName;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private, so every instance passes through bind and none of these arguments is null.
   */
  private DfAddTodoBinding(@NonNull MaterialCardView rootView,
      @NonNull LinearLayoutCompat btnCategory, @NonNull AppCompatImageButton btnClose2,
      @NonNull MaterialButton btnSubmit2, @NonNull View dividerName,
      @NonNull TextInputEditText etName, @NonNull TextView tvCategory,
      @NonNull TextView tvErrorName, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnCategory = btnCategory;
    this.btnClose2 = btnClose2;
    this.btnSubmit2 = btnSubmit2;
    this.dividerName = dividerName;
    this.etName = etName;
    this.tvCategory = tvCategory;
    this.tvErrorName = tvErrorName;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static DfAddTodoBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate(inflater, null, false): a detached view whose root layout_ attributes are
    // ignored.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DfAddTodoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not forwarded; the view is added below with addView, so attachToParent
    // true requires a non-null parent.
    View root = inflater.inflate(R.layout.df_add_todo, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DfAddTodoBinding bind(@NonNull View rootView) {
    // Assigned before each lookup; after a break it still holds the id that was not found.
    int id;
    missingId: {
      id = R.id.btnCategory;
      // Lookups run in field order, so if both btnCategory and etName are absent the error names
      // btnCategory.
      LinearLayoutCompat btnCategory = ViewBindings.findChildViewById(rootView, id);
      if (btnCategory == null) {
        break missingId;
      }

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

      id = R.id.dividerName;
      View dividerName = ViewBindings.findChildViewById(rootView, id);
      if (dividerName == null) {
        break missingId;
      }

      id = R.id.etName;
      TextInputEditText etName = ViewBindings.findChildViewById(rootView, id);
      if (etName == null) {
        break missingId;
      }

      id = R.id.tvCategory;
      TextView tvCategory = ViewBindings.findChildViewById(rootView, id);
      if (tvCategory == null) {
        break missingId;
      }

      id = R.id.tvErrorName;
      TextView tvErrorName = ViewBindings.findChildViewById(rootView, id);
      if (tvErrorName == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a MaterialCardView.
      return new DfAddTodoBinding((MaterialCardView) rootView, btnCategory, btnClose2, btnSubmit2,
          dividerName, etName, tvCategory, tvErrorName, tvTitle);
    }
    // Turns the int id into a readable name such as com.jalrotor.timebudget3:id/tvTitle for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
