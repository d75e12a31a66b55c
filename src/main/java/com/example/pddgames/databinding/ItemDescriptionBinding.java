/*
 * Gives typed access to the two text views of the item_description layout under a LinearLayout
 * root. inflate creates the views and calls bind. bind finds descriptionText and then numberText
 * by id and builds the binding only when both exist; otherwise it throws, naming the first id not
 * found.
 */
package com.example.pddgames.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.pddgames.R;

public final class ItemDescriptionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView descriptionText;

  @NonNull
  public final TextView numberText;

  private ItemDescriptionBinding(@NonNull LinearLayout rootView,
      @NonNull TextView descriptionText, @NonNull TextView numberText) {
    this.rootView = rootView;
    this.descriptionText = descriptionText;
    this.numberText = numberText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDescriptionBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is neither attached nor given a container's layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDescriptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the layout root comes back for bind; attaching below needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.item_description, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDescriptionBinding bind(@NonNull View rootView) {
    int id;
    // If descriptionText is absent, the break happens with id equal to R.id.descriptionText and
    // numberText is never searched; if only numberText is absent, id is R.id.numberText.
    missingId: {
      id = R.id.descriptionText;
      TextView descriptionText = ViewBindings.findChildViewById(rootView, id);
      if (descriptionText == null) {
        break missingId;
      }

      id = R.id.numberText;
      TextView numberText = ViewBindings.findChildViewById(rootView, id);
      if (numberText == null) {
        break missingId;
      }

      // Requires the layout root to be a LinearLayout, or the cast throws ClassCastException.
      return new ItemDescriptionBinding((LinearLayout) rootView, descriptionText, numberText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
