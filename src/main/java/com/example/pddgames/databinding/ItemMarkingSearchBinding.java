/*
 * Binds a search-result row built from R.layout.item_marking_search, whose root is a LinearLayout
 * holding an image and three TextViews for a marking's content, number and title. The caller
 * inflates with either overload, and both end in bind. bind returns a binding only after all four
 * children have been found by id. Otherwise it throws with the first absent id, so a layout that
 * lacks a child fails immediately at bind time, not later when the field is used.
 */
package com.example.pddgames.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.pddgames.R;

public final class ItemMarkingSearchBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The fields are set once in the constructor and never reassigned, so each binding stays tied to
   * the single row it was bound to.
   */
  @NonNull
  public final TextView markingContent;

  @NonNull
  public final ImageView markingImage;

  @NonNull
  public final TextView markingNumber;

  @NonNull
  public final TextView markingTitle;

  private ItemMarkingSearchBinding(@NonNull LinearLayout rootView,
      @NonNull TextView markingContent, @NonNull ImageView markingImage,
      @NonNull TextView markingNumber, @NonNull TextView markingTitle) {
    this.rootView = rootView;
    this.markingContent = markingContent;
    this.markingImage = markingImage;
    this.markingNumber = markingNumber;
    this.markingTitle = markingTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMarkingSearchBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form with no parent; the root is neither attached nor given parent layout
    // parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMarkingSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is fixed at false so that adding the view is controlled only by attachToParent, which
    // needs a non-null parent when true.
    View root = inflater.inflate(R.layout.item_marking_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMarkingSearchBinding bind(@NonNull View rootView) {
    // A missing child breaks out with its id, which is reported below.
    int id;
    missingId: {
      // The order is content, image, number, title. For instance, if markingImage and markingTitle
      // are both missing, the block exits after the second lookup and the message names
      // markingImage.
      id = R.id.markingContent;
      TextView markingContent = ViewBindings.findChildViewById(rootView, id);
      if (markingContent == null) {
        break missingId;
      }

      id = R.id.markingImage;
      ImageView markingImage = ViewBindings.findChildViewById(rootView, id);
      if (markingImage == null) {
        break missingId;
      }

      id = R.id.markingNumber;
      TextView markingNumber = ViewBindings.findChildViewById(rootView, id);
      if (markingNumber == null) {
        break missingId;
      }

      id = R.id.markingTitle;
      TextView markingTitle = ViewBindings.findChildViewById(rootView, id);
      if (markingTitle == null) {
        break missingId;
      }

      // All four locals are non-null at this point; the root must be a LinearLayout for the cast
      // to pass.
      return new ItemMarkingSearchBinding((LinearLayout) rootView, markingContent, markingImage,
          markingNumber, markingTitle);
    }
    // id holds the id of the failed lookup, because each assignment happens right before its own
    // lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
