/*
 * Binds the main screen's layout, whose root is a LinearLayout, to typed fields. inflate builds
 * R.layout.a_main, and bind collects a BottomNavigationView, an ImageButton, a FrameLayout, a
 * FragmentContainerView and a TextView by ID. Unlike the other fields, containerMain is not looked
 * up; it is the root itself, so containerMain and getRoot return the same view. Any absent view
 * ends binding with a NullPointerException naming its ID.
 */
package com.jalrotor.timebudget3.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.jalrotor.timebudget3.R;

public final class AMainBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final BottomNavigationView bottomNavigation;

  /**
   * This is the same view as rootView, so changes made through it apply to the whole screen's
   * root.
   */
  @NonNull
  public final LinearLayout containerMain;

  @NonNull
  public final ImageButton ivMore;

  @NonNull
  public final FrameLayout mToolbar;

  @NonNull
  public final FragmentContainerView navFragment;

  @NonNull
  public final TextView tvToolbarTitle;

  private AMainBinding(@NonNull LinearLayout rootView,
      @NonNull BottomNavigationView bottomNavigation, @NonNull LinearLayout containerMain,
      @NonNull ImageButton ivMore, @NonNull FrameLayout mToolbar,
      @NonNull FragmentContainerView navFragment, @NonNull TextView tvToolbarTitle) {
    this.rootView = rootView;
    this.bottomNavigation = bottomNavigation;
    this.containerMain = containerMain;
    this.ivMore = ivMore;
    this.mToolbar = mToolbar;
    this.navFragment = navFragment;
    this.tvToolbarTitle = tvToolbarTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AMainBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // attachToRoot false makes inflate return the layout root for bind. Attaching is done
    // separately and requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.a_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AMainBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each lookup stores its ID first, so a break leaves id naming the view that was absent.
    missingId: {
      id = R.id.bottom_navigation;
      BottomNavigationView bottomNavigation = ViewBindings.findChildViewById(rootView, id);
      if (bottomNavigation == null) {
        break missingId;
      }

      // The root itself fills this field without a lookup, so this step can never cause a
      // missing-ID failure. A root that is not a LinearLayout throws ClassCastException here.
      LinearLayout containerMain = (LinearLayout) rootView;

      id = R.id.ivMore;
      ImageButton ivMore = ViewBindings.findChildViewById(rootView, id);
      if (ivMore == null) {
        break missingId;
      }

      id = R.id.mToolbar;
      FrameLayout mToolbar = ViewBindings.findChildViewById(rootView, id);
      if (mToolbar == null) {
        break missingId;
      }

      id = R.id.navFragment;
      FragmentContainerView navFragment = ViewBindings.findChildViewById(rootView, id);
      if (navFragment == null) {
        break missingId;
      }

      id = R.id.tvToolbarTitle;
      TextView tvToolbarTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvToolbarTitle == null) {
        break missingId;
      }

      return new AMainBinding((LinearLayout) rootView, bottomNavigation, containerMain, ivMore,
          mToolbar, navFragment, tvToolbarTitle);
    }
    // Resolves the failing ID to its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
