/*
 * Binds an image-only item built from R.layout.item_regulator_image, whose root is a FrameLayout
 * holding a single ImageView. inflate builds the tree and calls bind. bind looks up that one child
 * and throws if it is absent, so regulatorImage is the only id the error message can ever name.
 */
package com.example.pddgames.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.pddgames.R;

public final class ItemRegulatorImageBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView regulatorImage;

  /**
   * Only bind calls this, after the single lookup has succeeded.
   */
  private ItemRegulatorImageBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView regulatorImage) {
    this.rootView = rootView;
    this.regulatorImage = regulatorImage;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRegulatorImageBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the frame is neither attached nor given parent layout
    // parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRegulatorImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches; attachToParent true adds the root below and needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.item_regulator_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRegulatorImageBinding bind(@NonNull View rootView) {
    // A missing child breaks out with its id, which is reported below.
    int id;
    missingId: {
      // With just one required child, any failure in bind breaks out with id still set to
      // regulatorImage.
      id = R.id.regulatorImage;
      ImageView regulatorImage = ViewBindings.findChildViewById(rootView, id);
      if (regulatorImage == null) {
        break missingId;
      }

      // The root must be a FrameLayout for this cast to pass; otherwise a ClassCastException is
      // thrown.
      return new ItemRegulatorImageBinding((FrameLayout) rootView, regulatorImage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
