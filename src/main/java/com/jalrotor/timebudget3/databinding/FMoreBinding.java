/*
 * Typed access to the views of the f_more layout, which is a NestedScrollView root holding
 * buttons, switches, icons and text rows. The static inflate methods inflate the layout and pass
 * its root to bind. bind looks up every view by id and passes all of them to the private
 * constructor in one call. It stops at the first id it cannot find, so a binding object exists
 * only when every field holds a view. Callers keep the binding and use getRoot() as the screen's
 * content view.
 */
package com.jalrotor.timebudget3.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.switchmaterial.SwitchMaterial;
import com.jalrotor.timebudget3.R;

/**
 * Typed references to the views of the f_more layout; bind fails if any of them is missing.
 */
public final class FMoreBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot(), so the root keeps its exact NestedScrollView type
   * rather than a plain View.
   */
  @NonNull
  private final NestedScrollView rootView;

  /**
   * Every public field below is final and set once by the constructor from bind's lookups, so none
   * of them is ever null on a built binding.
   */
  @NonNull
  public final ConstraintLayout btnAlarm;

  @NonNull
  public final ConstraintLayout btnBuy;

  @NonNull
  public final ConstraintLayout btnCheckAppVersion;

  @NonNull
  public final MaterialButton btnLogin;

  @NonNull
  public final MaterialButton btnLogout;

  @NonNull
  public final MaterialButton btnTes;

  @NonNull
  public final ConstraintLayout constraintLayout3;

  @NonNull
  public final ConstraintLayout constraintLayout4;

  @NonNull
  public final ConstraintLayout constraintLayout7;

  @NonNull
  public final ConstraintLayout containerSendToDev;

  @NonNull
  public final ImageView ivCaretProVersion;

  @NonNull
  public final ImageView ivCheckAppVers;

  @NonNull
  public final SwitchMaterial switchKeepScreenOn;

  @NonNull
  public final SwitchMaterial switchStartSound;

  @NonNull
  public final TextView tvCheckAppVersion;

  @NonNull
  public final TextView tvCheckAppVersionDesc;

  @NonNull
  public final TextView tvEmail;

  @NonNull
  public final TextView tvProVersionDesc;

  @NonNull
  public final TextView tvProVersionTitle;

  /**
   * Private, so bind is the only way to build a binding, and it calls this only after every lookup
   * has succeeded.
   */
  private FMoreBinding(@NonNull NestedScrollView rootView, @NonNull ConstraintLayout btnAlarm,
      @NonNull ConstraintLayout btnBuy, @NonNull ConstraintLayout btnCheckAppVersion,
      @NonNull MaterialButton btnLogin, @NonNull MaterialButton btnLogout,
      @NonNull MaterialButton btnTes, @NonNull ConstraintLayout constraintLayout3,
      @NonNull ConstraintLayout constraintLayout4, @NonNull ConstraintLayout constraintLayout7,
      @NonNull ConstraintLayout containerSendToDev, @NonNull ImageView ivCaretProVersion,
      @NonNull ImageView ivCheckAppVers, @NonNull SwitchMaterial switchKeepScreenOn,
      @NonNull SwitchMaterial switchStartSound, @NonNull TextView tvCheckAppVersion,
      @NonNull TextView tvCheckAppVersionDesc, @NonNull TextView tvEmail,
      @NonNull TextView tvProVersionDesc, @NonNull TextView tvProVersionTitle) {
    this.rootView = rootView;
    this.btnAlarm = btnAlarm;
    this.btnBuy = btnBuy;
    this.btnCheckAppVersion = btnCheckAppVersion;
    this.btnLogin = btnLogin;
    this.btnLogout = btnLogout;
    this.btnTes = btnTes;
    this.constraintLayout3 = constraintLayout3;
    this.constraintLayout4 = constraintLayout4;
    this.constraintLayout7 = constraintLayout7;
    this.containerSendToDev = containerSendToDev;
    this.ivCaretProVersion = ivCaretProVersion;
    this.ivCheckAppVers = ivCheckAppVers;
    this.switchKeepScreenOn = switchKeepScreenOn;
    this.switchStartSound = switchStartSound;
    this.tvCheckAppVersion = tvCheckAppVersion;
    this.tvCheckAppVersionDesc = tvCheckAppVersionDesc;
    this.tvEmail = tvEmail;
    this.tvProVersionDesc = tvProVersionDesc;
    this.tvProVersionTitle = tvProVersionTitle;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  /**
   * With no parent, the inflater has no ViewGroup to build the root's layout_ attributes into
   * LayoutParams, so they are not applied until the root is added somewhere.
   */
  @NonNull
  public static FMoreBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FMoreBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflating with attachToRoot false and then adding by hand keeps the returned View as the
    // layout root. Passing true would make inflate return the parent instead, and bind would then
    // search under the wrong view.
    View root = inflater.inflate(R.layout.f_more, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be the inflated f_more root. The cast at the end throws ClassCastException if it
   * is not a NestedScrollView.
   */
  @NonNull
  public static FMoreBinding bind(@NonNull View rootView) {
    // Before each lookup, id is set to the view about to be searched for, so after a break it
    // still names the view that was missing.
    int id;
    // Each failed lookup breaks out of this labelled block, skipping the constructor, and falls
    // through to the throw below. Only the first missing id in this order is ever reported. For
    // example, if btnBuy is absent, the message names btnBuy even when later views are missing
    // too.
    missingId: {
      id = R.id.btnAlarm;
      ConstraintLayout btnAlarm = ViewBindings.findChildViewById(rootView, id);
      if (btnAlarm == null) {
        break missingId;
      }

      id = R.id.btnBuy;
      ConstraintLayout btnBuy = ViewBindings.findChildViewById(rootView, id);
      if (btnBuy == null) {
        break missingId;
      }

      id = R.id.btnCheckAppVersion;
      ConstraintLayout btnCheckAppVersion = ViewBindings.findChildViewById(rootView, id);
      if (btnCheckAppVersion == null) {
        break missingId;
      }

      id = R.id.btnLogin;
      MaterialButton btnLogin = ViewBindings.findChildViewById(rootView, id);
      if (btnLogin == null) {
        break missingId;
      }

      id = R.id.btnLogout;
      MaterialButton btnLogout = ViewBindings.findChildViewById(rootView, id);
      if (btnLogout == null) {
        break missingId;
      }

      id = R.id.btnTes;
      MaterialButton btnTes = ViewBindings.findChildViewById(rootView, id);
      if (btnTes == null) {
        break missingId;
      }

      id = R.id.constraintLayout3;
      ConstraintLayout constraintLayout3 = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout3 == null) {
        break missingId;
      }

      id = R.id.constraintLayout4;
      ConstraintLayout constraintLayout4 = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout4 == null) {
        break missingId;
      }

      id = R.id.constraintLayout7;
      ConstraintLayout constraintLayout7 = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout7 == null) {
        break missingId;
      }

      id = R.id.containerSendToDev;
      ConstraintLayout containerSendToDev = ViewBindings.findChildViewById(rootView, id);
      if (containerSendToDev == null) {
        break missingId;
      }

      id = R.id.ivCaretProVersion;
      ImageView ivCaretProVersion = ViewBindings.findChildViewById(rootView, id);
      if (ivCaretProVersion == null) {
        break missingId;
      }

      id = R.id.ivCheckAppVers;
      ImageView ivCheckAppVers = ViewBindings.findChildViewById(rootView, id);
      if (ivCheckAppVers == null) {
        break missingId;
      }

      id = R.id.switchKeepScreenOn;
      SwitchMaterial switchKeepScreenOn = ViewBindings.findChildViewById(rootView, id);
      if (switchKeepScreenOn == null) {
        break missingId;
      }

      id = R.id.switchStartSound;
      SwitchMaterial switchStartSound = ViewBindings.findChildViewById(rootView, id);
      if (switchStartSound == null) {
        break missingId;
      }

      id = R.id.tvCheckAppVersion;
      TextView tvCheckAppVersion = ViewBindings.findChildViewById(rootView, id);
      if (tvCheckAppVersion == null) {
        break missingId;
      }

      id = R.id.tvCheckAppVersionDesc;
      TextView tvCheckAppVersionDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvCheckAppVersionDesc == null) {
        break missingId;
      }

      id = R.id.tvEmail;
      TextView tvEmail = ViewBindings.findChildViewById(rootView, id);
      if (tvEmail == null) {
        break missingId;
      }

      id = R.id.tvProVersionDesc;
      TextView tvProVersionDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvProVersionDesc == null) {
        break missingId;
      }

      id = R.id.tvProVersionTitle;
      TextView tvProVersionTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvProVersionTitle == null) {
        break missingId;
      }

      // This is reached only when all nineteen lookups returned non-null views.
      return new FMoreBinding((NestedScrollView) rootView, btnAlarm, btnBuy, btnCheckAppVersion,
          btnLogin, btnLogout, btnTes, constraintLayout3, constraintLayout4, constraintLayout7,
          containerSendToDev, ivCaretProVersion, ivCheckAppVers, switchKeepScreenOn,
          switchStartSound, tvCheckAppVersion, tvCheckAppVersionDesc, tvEmail, tvProVersionDesc,
          tvProVersionTitle);
    }
    // getResourceName turns the int id into its full resource name, so the exception message names
    // the view instead of printing a raw number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
