/*
 * Holds the nine child views of the d_prestart_timer_waktu card and its MaterialCardView root.
 * inflate creates the layout and hands it to bind, which looks up each id in turn, builds the
 * instance and throws on the first id it cannot find; all fields are final afterwards.
 */
package com.jalrotor.timebudget3.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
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
 * Typed references to the views of the d_prestart_timer_waktu layout; bind fails if any of them is missing.
 */
public final class DPrestartTimerWaktuBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind casts the inflated root to this type, so a layout whose root is not
   * a MaterialCardView fails with ClassCastException.
   */
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final AppCompatImageButton btnClose;

  @NonNull
  public final MaterialButton btnJustStart;

  @NonNull
  public final LinearLayoutCompat btnNotes;

  @NonNull
  public final MaterialButton btnSetAlarm;

  @NonNull
  public final View dividerTime;

  @NonNull
  public final LinearLayout etSecondAlarm;

  @NonNull
  public final TextInputEditText etTime;

  @NonNull
  public final TextInputEditText etTimeSec;

  @NonNull
  public final TextView tvErrorTime;

  /**
   * Private: instances come only from bind, which has already checked every argument against null.
   */
  private DPrestartTimerWaktuBinding(@NonNull MaterialCardView rootView,
      @NonNull AppCompatImageButton btnClose, @NonNull MaterialButton btnJustStart,
      @NonNull LinearLayoutCompat btnNotes, @NonNull MaterialButton btnSetAlarm,
      @NonNull View dividerTime, @NonNull LinearLayout etSecondAlarm,
      @NonNull TextInputEditText etTime, @NonNull TextInputEditText etTimeSec,
      @NonNull TextView tvErrorTime) {
    this.rootView = rootView;
    this.btnClose = btnClose;
    this.btnJustStart = btnJustStart;
    this.btnNotes = btnNotes;
    this.btnSetAlarm = btnSetAlarm;
    this.dividerTime = dividerTime;
    this.etSecondAlarm = etSecondAlarm;
    this.etTime = etTime;
    this.etTimeSec = etTimeSec;
    this.tvErrorTime = tvErrorTime;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root's layout_ attributes are not turned into layout params
   * and the view stays detached.
   */
  @NonNull
  public static DPrestartTimerWaktuBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DPrestartTimerWaktuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflater from attaching; parent is still used to build layout params, and
    // addView attaches below, so a null parent with attachToParent true throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.d_prestart_timer_waktu, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DPrestartTimerWaktuBinding bind(@NonNull View rootView) {
    // id always holds the id being looked up, so after a break it names the view that was missing.
    int id;
    // Any break jumps past the return to the throw below; lookups stop at the first missing view.
    missingId: {
      id = R.id.btnClose;
      // findChildViewById searches the views under rootView and returns null when none has this
      // id.
      AppCompatImageButton btnClose = ViewBindings.findChildViewById(rootView, id);
      if (btnClose == null) {
        break missingId;
      }

      id = R.id.btnJustStart;
      MaterialButton btnJustStart = ViewBindings.findChildViewById(rootView, id);
      if (btnJustStart == null) {
        break missingId;
      }

      id = R.id.btnNotes;
      LinearLayoutCompat btnNotes = ViewBindings.findChildViewById(rootView, id);
      if (btnNotes == null) {
        break missingId;
      }

      id = R.id.btnSetAlarm;
      MaterialButton btnSetAlarm = ViewBindings.findChildViewById(rootView, id);
      if (btnSetAlarm == null) {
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

      id = R.id.tvErrorTime;
      TextView tvErrorTime = ViewBindings.findChildViewById(rootView, id);
      if (tvErrorTime == null) {
        break missingId;
      }

      // Reached only when all nine lookups succeeded.
      return new DPrestartTimerWaktuBinding((MaterialCardView) rootView, btnClose, btnJustStart,
          btnNotes, btnSetAlarm, dividerTime, etSecondAlarm, etTime, etTimeSec, tvErrorTime);
    }
    // getResourceName gives package:type/entry, so if btnClose is absent the message reads Missing
    // required view with ID: com.jalrotor.timebudget3:id/btnClose.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
