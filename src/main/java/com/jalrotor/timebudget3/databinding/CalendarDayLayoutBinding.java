/*
 * Binds the calendar_day_layout tree: a ConstraintLayout root containing a day label, two
 * LinearLayoutCompat containers, an image, a FrameLayout and a warning TextView. Both inflate
 * overloads route into bind, which first casts the root, then resolves six children in a fixed
 * order and throws as soon as one is missing. The calendarDayContainer field and getRoot return
 * the same ConstraintLayout object, so any change made through either one affects a single view.
 */
package com.jalrotor.timebudget3.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalrotor.timebudget3.R;

public final class CalendarDayLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout calendarDayContainer;

  @NonNull
  public final TextView calendarDayText;

  @NonNull
  public final LinearLayoutCompat containerEvent;

  @NonNull
  public final LinearLayoutCompat containerWarning;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final FrameLayout subcontainerDay;

  @NonNull
  public final TextView tvWarning;

  private CalendarDayLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout calendarDayContainer, @NonNull TextView calendarDayText,
      @NonNull LinearLayoutCompat containerEvent, @NonNull LinearLayoutCompat containerWarning,
      @NonNull ImageView imageView, @NonNull FrameLayout subcontainerDay,
      @NonNull TextView tvWarning) {
    this.rootView = rootView;
    this.calendarDayContainer = calendarDayContainer;
    this.calendarDayText = calendarDayText;
    this.containerEvent = containerEvent;
    this.containerWarning = containerWarning;
    this.imageView = imageView;
    this.subcontainerDay = subcontainerDay;
    this.tvWarning = tvWarning;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CalendarDayLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CalendarDayLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The third argument stays false whatever attachToParent is, so the inflated result is the
    // layout root. Adding it to the parent afterwards keeps bind from receiving the parent
    // instead.
    View root = inflater.inflate(R.layout.calendar_day_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CalendarDayLayoutBinding bind(@NonNull View rootView) {
    // The root view itself serves as the day container.
    ConstraintLayout calendarDayContainer = (ConstraintLayout) rootView;

    // Because id is overwritten just before each lookup, breaking out of the labeled block leaves
    // it at the first id that was not found. The ids after it are never checked.
    int id;
    missingId: {
      id = R.id.calendarDayText;
      TextView calendarDayText = ViewBindings.findChildViewById(rootView, id);
      if (calendarDayText == null) {
        break missingId;
      }

      id = R.id.containerEvent;
      LinearLayoutCompat containerEvent = ViewBindings.findChildViewById(rootView, id);
      if (containerEvent == null) {
        break missingId;
      }

      id = R.id.containerWarning;
      LinearLayoutCompat containerWarning = ViewBindings.findChildViewById(rootView, id);
      if (containerWarning == null) {
        break missingId;
      }

      id = R.id.imageView;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.subcontainerDay;
      FrameLayout subcontainerDay = ViewBindings.findChildViewById(rootView, id);
      if (subcontainerDay == null) {
        break missingId;
      }

      id = R.id.tvWarning;
      TextView tvWarning = ViewBindings.findChildViewById(rootView, id);
      if (tvWarning == null) {
        break missingId;
      }

      return new CalendarDayLayoutBinding((ConstraintLayout) rootView, calendarDayContainer,
          calendarDayText, containerEvent, containerWarning, imageView, subcontainerDay, tvWarning);
    }
    // The message carries the resource name rather than the raw integer, so a failure reads as the
    // id of the view that is absent from the layout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
