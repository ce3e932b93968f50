/*
 * Binds the df_prestart_money_direct_input card layout. Its thirteen children include add and
 * subtract buttons, a close button, a CurrencyEditText from the me.abhinay.input library, a
 * LinedEditText, a nested MaterialCardView, two images, a photo switch and two labels. The inflate
 * overloads build the view tree and call bind. bind resolves each child in the order its field is
 * declared and constructs the object only when none is missing. The instance keeps final
 * references to the one view tree it was bound to.
 */
package com.jalrotor.timebudget3.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.switchmaterial.SwitchMaterial;
import com.jalrotor.timebudget3.R;
import com.jalrotor.timebudget3.util.LinedEditText;

import me.abhinay.input.CurrencyEditText;

/**
 * Typed references to the views of the df_prestart_money_direct_input layout; bind fails if any of them is missing.
 */
public final class DfPrestartMoneyDirectInputBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final MaterialButton btnAdd;

  @NonNull
  public final AppCompatImageButton btnClose;

  @NonNull
  public final MaterialButton btnSub;

  /**
   * A second MaterialCardView found as a descendant of the root, so it is a different object from
   * the card returned by getRoot.
   */
  @NonNull
  public final MaterialCardView cardViewMotivation;

  /**
   * Declared as the library's CurrencyEditText, so bind fails with a cast error if the layout puts
   * a plain EditText under this id.
   */
  @NonNull
  public final CurrencyEditText etMoney;

  /**
   * Held as a LinearLayout container, not an input field; the type must match the layout's view
   * class for the lookup in bind to succeed.
   */
  @NonNull
  public final LinearLayout etSecondAlarm;

  @NonNull
  public final ShapeableImageView ivIcon;

  @NonNull
  public final ShapeableImageView ivIconBg;

  @NonNull
  public final ImageView ivMotivation;

  @NonNull
  public final SwitchMaterial swPhoto;

  @NonNull
  public final TextView tvBudgetInfo;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final LinedEditText tvNotes;

  /**
   * Private and called only by bind, after all thirteen lookups returned non-null views.
   */
  private DfPrestartMoneyDirectInputBinding(@NonNull MaterialCardView rootView,
      @NonNull MaterialButton btnAdd, @NonNull AppCompatImageButton btnClose,
      @NonNull MaterialButton btnSub, @NonNull MaterialCardView cardViewMotivation,
      @NonNull CurrencyEditText etMoney, @NonNull LinearLayout etSecondAlarm,
      @NonNull ShapeableImageView ivIcon, @NonNull ShapeableImageView ivIconBg,
      @NonNull ImageView ivMotivation, @NonNull SwitchMaterial swPhoto,
      @NonNull TextView tvBudgetInfo, @NonNull TextView tvName, @NonNull LinedEditText tvNotes) {
    this.rootView = rootView;
    this.btnAdd = btnAdd;
    this.btnClose = btnClose;
    this.btnSub = btnSub;
    this.cardViewMotivation = cardViewMotivation;
    this.etMoney = etMoney;
    this.etSecondAlarm = etSecondAlarm;
    this.ivIcon = ivIcon;
    this.ivIconBg = ivIconBg;
    this.ivMotivation = ivMotivation;
    this.swPhoto = swPhoto;
    this.tvBudgetInfo = tvBudgetInfo;
    this.tvName = tvName;
    this.tvNotes = tvNotes;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static DfPrestartMoneyDirectInputBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the result is detached and the caller must attach getRoot
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DfPrestartMoneyDirectInputBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false so that inflate returns the card root that bind needs, not
    // the parent.
    View root = inflater.inflate(R.layout.df_prestart_money_direct_input, parent, false);
    // Attaching requires a non-null parent; a null parent with attachToParent true fails on the
    // addView call.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DfPrestartMoneyDirectInputBinding bind(@NonNull View rootView) {
    int id;
    // Every lookup below either succeeds or breaks out to the exception, so the return inside this
    // block runs only when all views exist.
    missingId: {
      id = R.id.btnAdd;
      MaterialButton btnAdd = ViewBindings.findChildViewById(rootView, id);
      if (btnAdd == null) {
        break missingId;
      }

      id = R.id.btnClose;
      AppCompatImageButton btnClose = ViewBindings.findChildViewById(rootView, id);
      if (btnClose == null) {
        break missingId;
      }

      id = R.id.btnSub;
      MaterialButton btnSub = ViewBindings.findChildViewById(rootView, id);
      if (btnSub == null) {
        break missingId;
      }

      id = R.id.cardViewMotivation;
      MaterialCardView cardViewMotivation = ViewBindings.findChildViewById(rootView, id);
      if (cardViewMotivation == null) {
        break missingId;
      }

      // etMoney is checked after cardViewMotivation and before etSecondAlarm; if etMoney and
      // tvNotes were both absent, etMoney would be the one named, because its lookup comes first.
      id = R.id.etMoney;
      CurrencyEditText etMoney = ViewBindings.findChildViewById(rootView, id);
      if (etMoney == null) {
        break missingId;
      }

      id = R.id.etSecondAlarm;
      LinearLayout etSecondAlarm = ViewBindings.findChildViewById(rootView, id);
      if (etSecondAlarm == null) {
        break missingId;
      }

      id = R.id.ivIcon;
      ShapeableImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.ivIconBg;
      ShapeableImageView ivIconBg = ViewBindings.findChildViewById(rootView, id);
      if (ivIconBg == null) {
        break missingId;
      }

      id = R.id.ivMotivation;
      ImageView ivMotivation = ViewBindings.findChildViewById(rootView, id);
      if (ivMotivation == null) {
        break missingId;
      }

      id = R.id.swPhoto;
      SwitchMaterial swPhoto = ViewBindings.findChildViewById(rootView, id);
      if (swPhoto == null) {
        break missingId;
      }

      id = R.id.tvBudgetInfo;
      TextView tvBudgetInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvBudgetInfo == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tvNotes;
      LinedEditText tvNotes = ViewBindings.findChildViewById(rootView, id);
      if (tvNotes == null) {
        break missingId;
      }

      // All thirteen children were found; the root cast still throws if the supplied view is not a
      // MaterialCardView.
      return new DfPrestartMoneyDirectInputBinding((MaterialCardView) rootView, btnAdd, btnClose,
          btnSub, cardViewMotivation, etMoney, etSecondAlarm, ivIcon, ivIconBg, ivMotivation,
          swPhoto, tvBudgetInfo, tvName, tvNotes);
    }
    // id still holds the failed lookup's value, so the message ends in that view's resource name,
    // for example one of the form package:id/tvBudgetInfo.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
