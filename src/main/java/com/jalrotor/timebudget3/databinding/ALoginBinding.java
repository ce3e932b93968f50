/*
 * Binds the login screen's layout. inflate builds R.layout.a_login, and bind finds an
 * AppCompatImageButton, a MaterialButton and an ImageView by ID, throwing on the first one that is
 * absent. The returned object's fields give direct access to those views without casts, and
 * getRoot gives the ConstraintLayout to display.
 */
package com.jalrotor.timebudget3.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.jalrotor.timebudget3.R;

public final class ALoginBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageButton btnInfo;

  @NonNull
  public final MaterialButton btnLogin;

  @NonNull
  public final ImageView imageView11;

  /**
   * Reached only from bind once all three views are found, so the fields are never null.
   */
  private ALoginBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageButton btnInfo, @NonNull MaterialButton btnLogin,
      @NonNull ImageView imageView11) {
    this.rootView = rootView;
    this.btnInfo = btnInfo;
    this.btnLogin = btnLogin;
    this.imageView11 = imageView11;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ALoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ALoginBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflating with attachToRoot false keeps the returned view as the layout root. Attaching,
    // when requested, is a separate addView that needs a non-null parent.
    View root = inflater.inflate(R.layout.a_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ALoginBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is updated before each lookup, so a break leaves it naming the missing view. When several
    // are missing, the first one in this order is reported.
    missingId: {
      id = R.id.btnInfo;
      AppCompatImageButton btnInfo = ViewBindings.findChildViewById(rootView, id);
      if (btnInfo == null) {
        break missingId;
      }

      id = R.id.btnLogin;
      MaterialButton btnLogin = ViewBindings.findChildViewById(rootView, id);
      if (btnLogin == null) {
        break missingId;
      }

      id = R.id.imageView11;
      ImageView imageView11 = ViewBindings.findChildViewById(rootView, id);
      if (imageView11 == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout root is not a ConstraintLayout.
      return new ALoginBinding((ConstraintLayout) rootView, btnInfo, btnLogin, imageView11);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
