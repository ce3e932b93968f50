/*
 * Wraps the df_update_version layout, whose only required child is a submit button inside a
 * MaterialCardView root. The inflate overloads create the view tree and pass it to bind. bind
 * resolves the button and then calls the private constructor, or throws when the button is absent.
 */
package com.jalrotor.timebudget3.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.jalrotor.timebudget3.R;

/**
 * Typed references to the views of the df_update_version layout; bind fails if any of them is missing.
 */
public final class DfUpdateVersionBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final MaterialButton btnSubmit;

  private DfUpdateVersionBinding(@NonNull MaterialCardView rootView,
      @NonNull MaterialButton btnSubmit) {
    this.rootView = rootView;
    this.btnSubmit = btnSubmit;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static DfUpdateVersionBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument overload with a null parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DfUpdateVersionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is never left to the inflater here; a true attachToParent needs a non-null parent
    // for the addView call.
    View root = inflater.inflate(R.layout.df_update_version, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DfUpdateVersionBinding bind(@NonNull View rootView) {
    int id;
    // With only one lookup, the break can only mean btnSubmit is missing, and id is always
    // R.id.btnSubmit on the error path.
    missingId: {
      id = R.id.btnSubmit;
      MaterialButton btnSubmit = ViewBindings.findChildViewById(rootView, id);
      if (btnSubmit == null) {
        break missingId;
      }

      // Fails with ClassCastException if the root is not a MaterialCardView.
      return new DfUpdateVersionBinding((MaterialCardView) rootView, btnSubmit);
    }
    // The resource name, of the form package:id/btnSubmit, is what ends up in the
    // NullPointerException text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
