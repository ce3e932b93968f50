/*
 * Binds the intro screen's layout. inflate builds R.layout.a_intro and passes its root to bind,
 * which finds a Button, a CircleIndicator and a CustomViewPager by ID, in that order. bind either
 * returns them in one object or throws, naming the first ID it could not find; callers then use
 * the public fields and show getRoot.
 */
package com.jalrotor.timebudget3.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalrotor.timebudget3.R;
import com.jalrotor.timebudget3.base.CustomViewPager;

import me.relex.circleindicator.CircleIndicator;

public final class AIntroBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button button4;

  @NonNull
  public final CircleIndicator dotIndicator;

  @NonNull
  public final CustomViewPager viewPager;

  private AIntroBinding(@NonNull ConstraintLayout rootView, @NonNull Button button4,
      @NonNull CircleIndicator dotIndicator, @NonNull CustomViewPager viewPager) {
    this.rootView = rootView;
    this.button4 = button4;
    this.dotIndicator = dotIndicator;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AIntroBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AIntroBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflated with attachToRoot false so that bind receives the layout root. The parent, which
    // must be non-null when attachToParent is true, gets the root by addView afterwards.
    View root = inflater.inflate(R.layout.a_intro, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AIntroBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // On any break, id holds the ID of the absent view, and the lines after the block resolve it
    // to its resource name for the exception message.
    missingId: {
      id = R.id.button4;
      Button button4 = ViewBindings.findChildViewById(rootView, id);
      if (button4 == null) {
        break missingId;
      }

      id = R.id.dotIndicator;
      CircleIndicator dotIndicator = ViewBindings.findChildViewById(rootView, id);
      if (dotIndicator == null) {
        break missingId;
      }

      id = R.id.viewPager;
      CustomViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // All three lookups have succeeded by this point. The root must be a ConstraintLayout, or
      // the cast throws.
      return new AIntroBinding((ConstraintLayout) rootView, button4, dotIndicator, viewPager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
