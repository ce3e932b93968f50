/*
 * Builds the navigation actions that lead away from the dashboard screen: each static method wraps
 * one action resource ID in an ActionOnlyNavDirections, which carries no arguments, for a
 * NavController to follow.
 */
package com.jalrotor.timebudget.screen;

import androidx.annotation.NonNull;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import com.jalrotor.timebudget3.R;

public class F_DashboardDirections {
  /**
   * The private constructor means the class is used only through its static methods.
   */
  private F_DashboardDirections() {}

  @NonNull
  public static NavDirections actionFDashboardToFBudget() {
    // Each call builds a new object. The action ID must exist in the navigation graph the
    // controller uses, or navigating with it fails at run time.
    return new ActionOnlyNavDirections(R.id.action_f_Dashboard_to_f_Budget);
  }

  @NonNull
  public static NavDirections actionDashboardDestToFHistory() {
    return new ActionOnlyNavDirections(R.id.action_dashboard_dest_to_f_History);
  }

  @NonNull
  public static NavDirections actionDashboardDestToFMore() {
    return new ActionOnlyNavDirections(R.id.action_dashboard_dest_to_f_More);
  }

  @NonNull
  public static NavDirections actionDashboardDestToFTryTimeV2() {
    return new ActionOnlyNavDirections(R.id.action_dashboard_dest_to_f_TryTimeV2);
  }

  @NonNull
  public static NavDirections actionDashboardDestToFRest() {
    return new ActionOnlyNavDirections(R.id.action_dashboard_dest_to_f_Rest);
  }

  @NonNull
  public static NavDirections actionDashboardDestToFDurationMode() {
    return new ActionOnlyNavDirections(R.id.action_dashboard_dest_to_f_DurationMode);
  }

  @NonNull
  public static NavDirections actionDashboardDestToFTodo() {
    return new ActionOnlyNavDirections(R.id.action_dashboard_dest_to_f_Todo);
  }
}
