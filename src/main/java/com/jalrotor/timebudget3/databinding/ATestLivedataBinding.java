/*
 * Binds the a_test_livedata layout, a ConstraintLayout root with a material BottomNavigationView,
 * a Button and a TextView, to typed fields. Both inflate methods inflate without attaching and
 * then call bind. bind searches below the root for the navigation view, then button2, then
 * recyclerViewSku. It returns a binding only when all three are found, and otherwise throws a
 * NullPointerException with the resource name of the first id that is absent.
 */
package com.jalrotor.timebudget3.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.jalrotor.timebudget3.R;

public final class ATestLivedataBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final BottomNavigationView bottomNavigation;

  @NonNull
  public final Button button2;

  @NonNull
  public final TextView recyclerViewSku;

  private ATestLivedataBinding(@NonNull ConstraintLayout rootView,
      @NonNull BottomNavigationView bottomNavigation, @NonNull Button button2,
      @NonNull TextView recyclerViewSku) {
    this.rootView = rootView;
    this.bottomNavigation = bottomNavigation;
    this.button2 = button2;
    this.recyclerViewSku = recyclerViewSku;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ATestLivedataBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ATestLivedataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.a_test_livedata, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ATestLivedataBinding bind(@NonNull View rootView) {
    // On a missing view, the id of the failed lookup is reported after the labeled block.
    int id;
    missingId: {
      // The id searched for is bottom_navigation while the field is bottomNavigation; renaming the
      // field leaves the id unchanged. Being first, this id is the one reported when every view is
      // absent.
      id = R.id.bottom_navigation;
      BottomNavigationView bottomNavigation = ViewBindings.findChildViewById(rootView, id);
      if (bottomNavigation == null) {
        break missingId;
      }

      id = R.id.button2;
      Button button2 = ViewBindings.findChildViewById(rootView, id);
      if (button2 == null) {
        break missingId;
      }

      id = R.id.recyclerViewSku;
      TextView recyclerViewSku = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewSku == null) {
        break missingId;
      }

      // The cast to ConstraintLayout runs only after all three lookups succeed, so a root of
      // another type fails with ClassCastException instead of a missing-view error.
      return new ATestLivedataBinding((ConstraintLayout) rootView, bottomNavigation, button2,
          recyclerViewSku);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
