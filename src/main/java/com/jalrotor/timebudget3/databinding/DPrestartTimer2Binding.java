/*
 * Gives typed access to the views of R.layout.d_prestart_timer2, whose root is a ConstraintLayout,
 * through sixteen final fields for its children with ids. The inflate methods inflate the layout,
 * attach it only on request, and hand the root to bind. bind checks each child id in turn and
 * either constructs the binding or throws NullPointerException naming the first absent id. The
 * fields include the layout helpers groupAlarm and guideline3, which bind requires just like
 * visible views.
 */
package com.jalrotor.timebudget3.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.textfield.TextInputEditText;
import com.jalrotor.timebudget3.R;

/**
 * As a ViewBinding, its root is available to generic code through getRoot.
 */
public final class DPrestartTimer2Binding implements ViewBinding {
  /**
   * Exposed only via getRoot, which returns the concrete ConstraintLayout type.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageButton btnClose;

  /**
   * A FloatingActionButton here, unlike the field of the same name in DPrestartTimerBinding, which
   * is an AppCompatImageButton.
   */
  @NonNull
  public final FloatingActionButton btnJustStart;

  @NonNull
  public final MaterialButton btnSetAlarm;

  @NonNull
  public final CardView cardView2;

  @NonNull
  public final View divider3;

  @NonNull
  public final View dividerTime;

  @NonNull
  public final LinearLayout etSecondAlarm;

  @NonNull
  public final TextInputEditText etTime;

  @NonNull
  public final TextInputEditText etTimeSec;

  @NonNull
  public final FrameLayout frameLayout;

  /**
   * A ConstraintLayout Group, whose visibility setting is applied to the views it references, so
   * callers can show or hide that set through this one field.
   */
  @NonNull
  public final Group groupAlarm;

  /**
   * A Guideline only positions other views and is not drawn, yet bind still fails if it is absent.
   */
  @NonNull
  public final Guideline guideline3;

  @NonNull
  public final TextView textView3;

  @NonNull
  public final TextView tvErrorTime;

  @NonNull
  public final TextView tvTimeUnit;

  @NonNull
  public final TextView tvTitle;

  /**
   * Reached only from bind, after every argument has been found non-null.
   */
  private DPrestartTimer2Binding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageButton btnClose, @NonNull FloatingActionButton btnJustStart,
      @NonNull MaterialButton btnSetAlarm, @NonNull CardView cardView2, @NonNull View divider3,
      @NonNull View dividerTime, @NonNull LinearLayout etSecondAlarm,
      @NonNull TextInputEditText etTime, @NonNull TextInputEditText etTimeSec,
      @NonNull FrameLayout frameLayout, @NonNull Group groupAlarm, @NonNull Guideline guideline3,
      @NonNull TextView textView3, @NonNull TextView tvErrorTime, @NonNull TextView tvTimeUnit,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnClose = btnClose;
    this.btnJustStart = btnJustStart;
    this.btnSetAlarm = btnSetAlarm;
    this.cardView2 = cardView2;
    this.divider3 = divider3;
    this.dividerTime = dividerTime;
    this.etSecondAlarm = etSecondAlarm;
    this.etTime = etTime;
    this.etTimeSec = etTimeSec;
    this.frameLayout = frameLayout;
    this.groupAlarm = groupAlarm;
    this.guideline3 = guideline3;
    this.textView3 = textView3;
    this.tvErrorTime = tvErrorTime;
    this.tvTimeUnit = tvTimeUnit;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DPrestartTimer2Binding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and leaves the root detached for the caller to place.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DPrestartTimer2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the inflater returns the layout root itself, while the parent,
    // if given, still shapes its layout params.
    View root = inflater.inflate(R.layout.d_prestart_timer2, parent, false);
    // A true attachToParent with a null parent fails here, because addView is called directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DPrestartTimer2Binding bind(@NonNull View rootView) {
    // The first view that is not found breaks out with its id for the error message.
    int id;
    // Control leaves this block early only through a break, so the throw below always reports the
    // id of the lookup that failed.
    missingId: {
      id = R.id.btnClose;
      // Children are searched under rootView in the declared order, and the first one not found
      // ends the search.
      AppCompatImageButton btnClose = ViewBindings.findChildViewById(rootView, id);
      if (btnClose == null) {
        break missingId;
      }

      id = R.id.btnJustStart;
      FloatingActionButton btnJustStart = ViewBindings.findChildViewById(rootView, id);
      if (btnJustStart == null) {
        break missingId;
      }

      id = R.id.btnSetAlarm;
      MaterialButton btnSetAlarm = ViewBindings.findChildViewById(rootView, id);
      if (btnSetAlarm == null) {
        break missingId;
      }

      id = R.id.cardView2;
      CardView cardView2 = ViewBindings.findChildViewById(rootView, id);
      if (cardView2 == null) {
        break missingId;
      }

      id = R.id.divider3;
      View divider3 = ViewBindings.findChildViewById(rootView, id);
      if (divider3 == null) {
        break missingId;
      }

      id = R.id.dividerTime;
      View dividerTime = ViewBindings.findChildViewById(rootView, id);
      if (dividerTime == null) {
        break missingId;
      }

      id = R.id.etSecondAlarm;
      LinearLayout etSecondAlarm = ViewBindings.findChildViewById(rootView, id);
      if (etSecondAlarm == null) {
        break missingId;
      }

      id = R.id.etTime;
      TextInputEditText etTime = ViewBindings.findChildViewById(rootView, id);
      if (etTime == null) {
        break missingId;
      }

      id = R.id.etTimeSec;
      TextInputEditText etTimeSec = ViewBindings.findChildViewById(rootView, id);
      if (etTimeSec == null) {
        break missingId;
      }

      id = R.id.frameLayout;
      FrameLayout frameLayout = ViewBindings.findChildViewById(rootView, id);
      if (frameLayout == null) {
        break missingId;
      }

      id = R.id.groupAlarm;
      Group groupAlarm = ViewBindings.findChildViewById(rootView, id);
      if (groupAlarm == null) {
        break missingId;
      }

      id = R.id.guideline3;
      Guideline guideline3 = ViewBindings.findChildViewById(rootView, id);
      if (guideline3 == null) {
        break missingId;
      }

      id = R.id.textView3;
      TextView textView3 = ViewBindings.findChildViewById(rootView, id);
      if (textView3 == null) {
        break missingId;
      }

      id = R.id.tvErrorTime;
      TextView tvErrorTime = ViewBindings.findChildViewById(rootView, id);
      if (tvErrorTime == null) {
        break missingId;
      }

      id = R.id.tvTimeUnit;
      TextView tvTimeUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvTimeUnit == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a ConstraintLayout; otherwise this throws
      // ClassCastException after all lookups succeed.
      return new DPrestartTimer2Binding((ConstraintLayout) rootView, btnClose, btnJustStart,
          btnSetAlarm, cardView2, divider3, dividerTime, etSecondAlarm, etTime, etTimeSec,
          frameLayout, groupAlarm, guideline3, textView3, tvErrorTime, tvTimeUnit, tvTitle);
    }
    // The id is resolved to its full resource name, so the exception message names the view rather
    // than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
