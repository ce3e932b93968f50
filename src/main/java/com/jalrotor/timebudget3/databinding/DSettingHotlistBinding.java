/*
 * Wraps the d_setting_hotlist card: a close button, a submit button and a
 * DragDropSwipeRecyclerView. inflate builds the view tree and passes it to bind, which resolves
 * btnClose, btnSubmit and recyclerView in that order and either returns the instance or throws
 * naming the first id not found.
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

import com.ernestoyaquello.dragdropswiperecyclerview.DragDropSwipeRecyclerView;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.jalrotor.timebudget3.R;

/**
 * Typed references to the views of the d_setting_hotlist layout; bind fails if any of them is missing.
 */
public final class DSettingHotlistBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final AppCompatImageButton btnClose;

  @NonNull
  public final MaterialButton btnSubmit;

  /**
   * Declared as the library's DragDropSwipeRecyclerView, so the layout must use that class for
   * this id or the typed assignment in bind fails with ClassCastException.
   */
  @NonNull
  public final DragDropSwipeRecyclerView recyclerView;

  private DSettingHotlistBinding(@NonNull MaterialCardView rootView,
      @NonNull AppCompatImageButton btnClose, @NonNull MaterialButton btnSubmit,
      @NonNull DragDropSwipeRecyclerView recyclerView) {
    this.rootView = rootView;
    this.btnClose = btnClose;
    this.btnSubmit = btnSubmit;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static DSettingHotlistBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DSettingHotlistBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent but false lets the parent shape layout params without attaching; attaching
    // happens below only when asked, so parent must be non-null then.
    View root = inflater.inflate(R.layout.d_setting_hotlist, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DSettingHotlistBinding bind(@NonNull View rootView) {
    // Updated before each lookup so the throw below reports the id that failed.
    int id;
    missingId: {
      id = R.id.btnClose;
      AppCompatImageButton btnClose = ViewBindings.findChildViewById(rootView, id);
      if (btnClose == null) {
        break missingId;
      }

      id = R.id.btnSubmit;
      MaterialButton btnSubmit = ViewBindings.findChildViewById(rootView, id);
      if (btnSubmit == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      DragDropSwipeRecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      return new DSettingHotlistBinding((MaterialCardView) rootView, btnClose, btnSubmit,
          recyclerView);
    }
    // For example, if recyclerView is missing the message ends with
    // com.jalrotor.timebudget3:id/recyclerView.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
