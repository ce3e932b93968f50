/*
 * Gives typed access to the views of the f_todo layout, whose root is a NestedScrollView. The
 * inflate overloads inflate R.layout.f_todo, add it to a parent only when asked, and pass the root
 * to bind. bind finds eleven children by id in a fixed order, takes the root itself as scrollView,
 * and builds the binding only when every lookup succeeds. The first missing id ends bind with a
 * NullPointerException naming that id.
 */
package com.jalrotor.timebudget3.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.epoxy.EpoxyRecyclerView;
import com.kizitonwose.calendarview.CalendarView;
import com.jalrotor.timebudget3.R;

public final class FTodoBinding implements ViewBinding {
  /**
   * The same object as the public scrollView field, because bind passes the one root view into
   * both constructor parameters.
   */
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final AppCompatImageButton btnAdd;

  @NonNull
  public final ImageView btnNextMonth;

  @NonNull
  public final ImageView btnPrevMonth;

  @NonNull
  public final AppCompatImageButton btnSort;

  /**
   * Comes from the kizitonwose calendar library and rvTodo from Epoxy; bind checks only that views
   * with these ids exist and have these types.
   */
  @NonNull
  public final CalendarView calendarView;

  @NonNull
  public final LinearLayoutCompat containerRvTop;

  @NonNull
  public final EpoxyRecyclerView rvTodo;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final TextView tvDayRemaining;

  @NonNull
  public final TextView tvMonth;

  @NonNull
  public final TextView tvRvDate;

  @NonNull
  public final TextView tvTodoInfo;

  /**
   * Only stores references; bind is the sole caller and passes each argument non-null.
   */
  private FTodoBinding(@NonNull NestedScrollView rootView, @NonNull AppCompatImageButton btnAdd,
      @NonNull ImageView btnNextMonth, @NonNull ImageView btnPrevMonth,
      @NonNull AppCompatImageButton btnSort, @NonNull CalendarView calendarView,
      @NonNull LinearLayoutCompat containerRvTop, @NonNull EpoxyRecyclerView rvTodo,
      @NonNull NestedScrollView scrollView, @NonNull TextView tvDayRemaining,
      @NonNull TextView tvMonth, @NonNull TextView tvRvDate, @NonNull TextView tvTodoInfo) {
    this.rootView = rootView;
    this.btnAdd = btnAdd;
    this.btnNextMonth = btnNextMonth;
    this.btnPrevMonth = btnPrevMonth;
    this.btnSort = btnSort;
    this.calendarView = calendarView;
    this.containerRvTop = containerRvTop;
    this.rvTodo = rvTodo;
    this.scrollView = scrollView;
    this.tvDayRemaining = tvDayRemaining;
    this.tvMonth = tvMonth;
    this.tvRvDate = tvRvDate;
    this.tvTodoInfo = tvTodoInfo;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FTodoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FTodoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Not attaching here makes the inflater return the inflated NestedScrollView rather than the
    // parent; addView then attaches it when requested.
    View root = inflater.inflate(R.layout.f_todo, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FTodoBinding bind(@NonNull View rootView) {
    // Each lookup sets id first, so the first missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.btnAdd;
      AppCompatImageButton btnAdd = ViewBindings.findChildViewById(rootView, id);
      if (btnAdd == null) {
        break missingId;
      }

      id = R.id.btnNextMonth;
      ImageView btnNextMonth = ViewBindings.findChildViewById(rootView, id);
      if (btnNextMonth == null) {
        break missingId;
      }

      id = R.id.btnPrevMonth;
      ImageView btnPrevMonth = ViewBindings.findChildViewById(rootView, id);
      if (btnPrevMonth == null) {
        break missingId;
      }

      id = R.id.btnSort;
      AppCompatImageButton btnSort = ViewBindings.findChildViewById(rootView, id);
      if (btnSort == null) {
        break missingId;
      }

      id = R.id.calendarView;
      CalendarView calendarView = ViewBindings.findChildViewById(rootView, id);
      if (calendarView == null) {
        break missingId;
      }

      id = R.id.containerRvTop;
      LinearLayoutCompat containerRvTop = ViewBindings.findChildViewById(rootView, id);
      if (containerRvTop == null) {
        break missingId;
      }

      id = R.id.rvTodo;
      EpoxyRecyclerView rvTodo = ViewBindings.findChildViewById(rootView, id);
      if (rvTodo == null) {
        break missingId;
      }

      // Not looked up: the scroll view is the root itself, so it comes from casting rootView, and
      // a root of another type throws ClassCastException here before the remaining ids are
      // checked.
      NestedScrollView scrollView = (NestedScrollView) rootView;

      id = R.id.tvDayRemaining;
      TextView tvDayRemaining = ViewBindings.findChildViewById(rootView, id);
      if (tvDayRemaining == null) {
        break missingId;
      }

      id = R.id.tvMonth;
      TextView tvMonth = ViewBindings.findChildViewById(rootView, id);
      if (tvMonth == null) {
        break missingId;
      }

      id = R.id.tvRvDate;
      TextView tvRvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvRvDate == null) {
        break missingId;
      }

      id = R.id.tvTodoInfo;
      TextView tvTodoInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvTodoInfo == null) {
        break missingId;
      }

      // Casting the root again gives the same object as scrollView, so getRoot() and scrollView
      // return the same view.
      return new FTodoBinding((NestedScrollView) rootView, btnAdd, btnNextMonth, btnPrevMonth,
          btnSort, calendarView, containerRvTop, rvTodo, scrollView, tvDayRemaining, tvMonth,
          tvRvDate, tvTodoInfo);
    }
    // id holds the first id that was not found, and getResourceName turns it into its
    // package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
