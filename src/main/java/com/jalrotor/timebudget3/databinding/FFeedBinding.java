/*
 * Binds the f_feed layout: a load-more button, an empty-state layout, an EpoxyRecyclerView feed
 * and a counter text, all under a LinearLayout root. Inflating always finishes in bind. bind
 * resolves the four children in a fixed order and either builds the binding or throws a
 * NullPointerException naming the first id it could not find.
 */
package com.jalrotor.timebudget3.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.epoxy.EpoxyRecyclerView;
import com.google.android.material.button.MaterialButton;
import com.jalrotor.timebudget3.R;

/**
 * Typed references to the views of the f_feed layout; bind fails if any of them is missing.
 */
public final class FFeedBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialButton btnLoadmore;

  /**
   * A nested LinearLayout and so a separate view from rootView, even though both share the same
   * class.
   */
  @NonNull
  public final LinearLayout layoutStateEmpty;

  @NonNull
  public final EpoxyRecyclerView rvFeed;

  @NonNull
  public final TextView tvFeedCounter;

  private FFeedBinding(@NonNull LinearLayout rootView, @NonNull MaterialButton btnLoadmore,
      @NonNull LinearLayout layoutStateEmpty, @NonNull EpoxyRecyclerView rvFeed,
      @NonNull TextView tvFeedCounter) {
    this.rootView = rootView;
    this.btnLoadmore = btnLoadmore;
    this.layoutStateEmpty = layoutStateEmpty;
    this.rvFeed = rvFeed;
    this.tvFeedCounter = tvFeedCounter;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FFeedBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attach; getRoot() must be added to a container by the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FFeedBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Passing parent lets the inflater build layout params for the root. With attachToParent true,
    // parent must be non-null for addView.
    View root = inflater.inflate(R.layout.f_feed, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FFeedBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run btnLoadmore, layoutStateEmpty, rvFeed, tvFeedCounter, and any null result breaks
    // out at once with id on that view.
    missingId: {
      id = R.id.btnLoadmore;
      MaterialButton btnLoadmore = ViewBindings.findChildViewById(rootView, id);
      if (btnLoadmore == null) {
        break missingId;
      }

      id = R.id.layoutStateEmpty;
      LinearLayout layoutStateEmpty = ViewBindings.findChildViewById(rootView, id);
      if (layoutStateEmpty == null) {
        break missingId;
      }

      id = R.id.rvFeed;
      EpoxyRecyclerView rvFeed = ViewBindings.findChildViewById(rootView, id);
      if (rvFeed == null) {
        break missingId;
      }

      id = R.id.tvFeedCounter;
      TextView tvFeedCounter = ViewBindings.findChildViewById(rootView, id);
      if (tvFeedCounter == null) {
        break missingId;
      }

      // The root must be a LinearLayout; any other root throws ClassCastException at this cast.
      return new FFeedBinding((LinearLayout) rootView, btnLoadmore, layoutStateEmpty, rvFeed,
          tvFeedCounter);
    }
    // Example: with rvFeed missing and the two views before it present, the message names rvFeed
    // and tvFeedCounter is never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
