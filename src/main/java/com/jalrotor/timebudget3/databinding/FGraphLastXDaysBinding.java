/*
 * Binds the f_graph_last_x_days layout under a NestedScrollView root: a BarChartView from the
 * williamchart library, a button, an EpoxyRecyclerView and seven text views. The inflate overloads
 * create the view tree and pass it to bind. bind fetches the ten children in field order and stops
 * at the first missing one with a NullPointerException naming it. Returning from bind is the only
 * way to reach the private constructor, so each binding holds all ten views.
 */
package com.jalrotor.timebudget3.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.epoxy.EpoxyRecyclerView;
import com.db.williamchart.view.BarChartView;
import com.google.android.material.button.MaterialButton;
import com.jalrotor.timebudget3.R;

/**
 * Typed references to the views of the f_graph_last_x_days layout; bind fails if any of them is missing.
 */
public final class FGraphLastXDaysBinding implements ViewBinding {
  /**
   * Returned by getRoot and used as the cast target in bind, so the layout's root element has to
   * be a NestedScrollView.
   */
  @NonNull
  private final NestedScrollView rootView;

  /**
   * Typed as the chart library's BarChartView; the view under R.id.barChart must be that class or
   * the lookup throws ClassCastException.
   */
  @NonNull
  public final BarChartView barChart;

  @NonNull
  public final MaterialButton btnTes;

  @NonNull
  public final EpoxyRecyclerView rvFeed;

  @NonNull
  public final TextView tvDescription;

  @NonNull
  public final TextView tvLogsDate;

  @NonNull
  public final TextView tvLogsInfo;

  @NonNull
  public final TextView tvNoData;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvTotalSession;

  @NonNull
  public final TextView tvUnitTime;

  /**
   * Arguments arrive in the same order bind looks them up, which is also the field order; adding a
   * view means editing the fields, this signature and bind together.
   */
  private FGraphLastXDaysBinding(@NonNull NestedScrollView rootView, @NonNull BarChartView barChart,
      @NonNull MaterialButton btnTes, @NonNull EpoxyRecyclerView rvFeed,
      @NonNull TextView tvDescription, @NonNull TextView tvLogsDate, @NonNull TextView tvLogsInfo,
      @NonNull TextView tvNoData, @NonNull TextView tvTitle, @NonNull TextView tvTotalSession,
      @NonNull TextView tvUnitTime) {
    this.rootView = rootView;
    this.barChart = barChart;
    this.btnTes = btnTes;
    this.rvFeed = rvFeed;
    this.tvDescription = tvDescription;
    this.tvLogsDate = tvLogsDate;
    this.tvLogsInfo = tvLogsInfo;
    this.tvNoData = tvNoData;
    this.tvTitle = tvTitle;
    this.tvTotalSession = tvTotalSession;
    this.tvUnitTime = tvUnitTime;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FGraphLastXDaysBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the root detached, with no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FGraphLastXDaysBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is asked not to attach so that the attach below is the only one; attachToParent
    // true with a null parent throws at addView.
    View root = inflater.inflate(R.layout.f_graph_last_x_days, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FGraphLastXDaysBinding bind(@NonNull View rootView) {
    // Tracks the id being tried, so it still names the failing view after a break.
    int id;
    // Ten lookups share this one error exit. Example: if tvTitle and tvUnitTime are both absent,
    // the break happens at tvTitle, the eighth lookup, and only tvTitle is reported.
    missingId: {
      id = R.id.barChart;
      BarChartView barChart = ViewBindings.findChildViewById(rootView, id);
      if (barChart == null) {
        break missingId;
      }

      id = R.id.btnTes;
      MaterialButton btnTes = ViewBindings.findChildViewById(rootView, id);
      if (btnTes == null) {
        break missingId;
      }

      id = R.id.rvFeed;
      EpoxyRecyclerView rvFeed = ViewBindings.findChildViewById(rootView, id);
      if (rvFeed == null) {
        break missingId;
      }

      id = R.id.tvDescription;
      TextView tvDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvDescription == null) {
        break missingId;
      }

      id = R.id.tvLogsDate;
      TextView tvLogsDate = ViewBindings.findChildViewById(rootView, id);
      if (tvLogsDate == null) {
        break missingId;
      }

      id = R.id.tvLogsInfo;
      TextView tvLogsInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvLogsInfo == null) {
        break missingId;
      }

      // Declared @NonNull like the other fields, so this text view is required even though the
      // graph and the list are also required.
      id = R.id.tvNoData;
      TextView tvNoData = ViewBindings.findChildViewById(rootView, id);
      if (tvNoData == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tvTotalSession;
      TextView tvTotalSession = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalSession == null) {
        break missingId;
      }

      id = R.id.tvUnitTime;
      TextView tvUnitTime = ViewBindings.findChildViewById(rootView, id);
      if (tvUnitTime == null) {
        break missingId;
      }

      // The root is cast unchecked to NestedScrollView, and the ten children are passed in
      // constructor order.
      return new FGraphLastXDaysBinding((NestedScrollView) rootView, barChart, btnTes, rvFeed,
          tvDescription, tvLogsDate, tvLogsInfo, tvNoData, tvTitle, tvTotalSession, tvUnitTime);
    }
    // The name comes from the app's resources in package:id/entry form, so a message ending in
    // id/barChart points straight to that view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
