/*
 * Binds a row built from R.layout.item_regulator_description, a LinearLayout holding three
 * TextViews for a signal's direction, name and short description. Inflating always ends in bind.
 * bind looks up the three children by id and refuses to build a binding if any is absent, throwing
 * with the first missing id. The binding only stores view references, and callers write the text
 * into the public fields.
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

public final class ItemRegulatorDescriptionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The three TextView fields share one type, so the only thing that tells them apart is the id
   * they were looked up by.
   */
  @NonNull
  public final TextView signalDirection;

  @NonNull
  public final TextView signalName;

  @NonNull
  public final TextView signalShortDescription;

  /**
   * Private, with no checks: bind is the only caller and passes only views it has already found.
   */
  private ItemRegulatorDescriptionBinding(@NonNull LinearLayout rootView,
      @NonNull TextView signalDirection, @NonNull TextView signalName,
      @NonNull TextView signalShortDescription) {
    this.rootView = rootView;
    this.signalDirection = signalDirection;
    this.signalName = signalName;
    this.signalShortDescription = signalShortDescription;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRegulatorDescriptionBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and no attaching, the returned root has no layout parameters from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRegulatorDescriptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is set to false here; the root is added only when attachToParent is true, and in that
    // case parent must be non-null.
    View root = inflater.inflate(R.layout.item_regulator_description, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRegulatorDescriptionBinding bind(@NonNull View rootView) {
    // A missing child breaks out with its id, which is reported below.
    int id;
    missingId: {
      // Children are checked in alphabetical id order: direction, name, short description. For
      // example, with signalName missing, only two lookups run and the exception names signalName.
      id = R.id.signalDirection;
      TextView signalDirection = ViewBindings.findChildViewById(rootView, id);
      if (signalDirection == null) {
        break missingId;
      }

      id = R.id.signalName;
      TextView signalName = ViewBindings.findChildViewById(rootView, id);
      if (signalName == null) {
        break missingId;
      }

      id = R.id.signalShortDescription;
      TextView signalShortDescription = ViewBindings.findChildViewById(rootView, id);
      if (signalShortDescription == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, so a layout whose root is some other view type fails
      // here and not in the missing-view path.
      return new ItemRegulatorDescriptionBinding((LinearLayout) rootView, signalDirection,
          signalName, signalShortDescription);
    }
    // The failing id is converted to its resource name for the message, so the error names the
    // child instead of showing a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
