/*
 * Binds the a_test_graph layout, whose root is a LinearLayout, to typed fields for a williamchart
 * BarChartView, the Button btnReload, and the root itself again as containerGraph. Both inflate
 * methods end in bind. bind finds the chart and then the button below the root, and either returns
 * a binding or throws a NullPointerException naming the first id not found.
 */
package com.jalrotor.timebudget3.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.db.williamchart.view.BarChartView;
import com.jalrotor.timebudget3.R;

public final class ATestGraphBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final BarChartView barChart;

  @NonNull
  public final Button btnReload;

  /**
   * The same object as the root: bind assigns it from rootView instead of looking it up, so it can
   * never be reported missing.
   */
  @NonNull
  public final LinearLayout containerGraph;

  private ATestGraphBinding(@NonNull LinearLayout rootView, @NonNull BarChartView barChart,
      @NonNull Button btnReload, @NonNull LinearLayout containerGraph) {
    this.rootView = rootView;
    this.barChart = barChart;
    this.btnReload = btnReload;
    this.containerGraph = containerGraph;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ATestGraphBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ATestGraphBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.a_test_graph, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ATestGraphBinding bind(@NonNull View rootView) {
    // On a missing view, the id of the failed lookup is reported after the labeled block.
    int id;
    missingId: {
      id = R.id.barChart;
      BarChartView barChart = ViewBindings.findChildViewById(rootView, id);
      if (barChart == null) {
        break missingId;
      }

      id = R.id.btnReload;
      Button btnReload = ViewBindings.findChildViewById(rootView, id);
      if (btnReload == null) {
        break missingId;
      }

      // A root that is not a LinearLayout fails here with ClassCastException, after barChart and
      // btnReload have already been found.
      LinearLayout containerGraph = (LinearLayout) rootView;

      // rootView and containerGraph receive the same view, so getRoot and containerGraph always
      // return one object.
      return new ATestGraphBinding((LinearLayout) rootView, barChart, btnReload, containerGraph);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
