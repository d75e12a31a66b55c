/*
 * Binds a card built from R.layout.item_marking: a CardView containing one ImageView and four
 * TextViews for a marking's image, name, description, penalty and prohibition text. The two
 * inflate overloads differ only in whether a parent supplies layout parameters and whether the
 * root is attached to it. Both pass the result to bind. bind is the only place that creates a
 * binding: it confirms that all five children exist and records them in final fields, which
 * callers then fill with content.
 */
package com.example.pddgames.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.pddgames.R;

public final class ItemMarkingBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  /**
   * The four TextView fields and the single ImageView field are looked up in the alphabetical
   * order of their ids, not in the order they appear on screen.
   */
  @NonNull
  public final TextView markingDescription;

  @NonNull
  public final ImageView markingImage;

  @NonNull
  public final TextView markingName;

  @NonNull
  public final TextView markingPenalty;

  @NonNull
  public final TextView markingProhibition;

  /**
   * Private and without checks; the non-null guarantee on each argument comes from bind, which
   * never reaches this constructor with a missing child.
   */
  private ItemMarkingBinding(@NonNull CardView rootView,
      @NonNull TextView markingDescription, @NonNull ImageView markingImage,
      @NonNull TextView markingName, @NonNull TextView markingPenalty,
      @NonNull TextView markingProhibition) {
    this.rootView = rootView;
    this.markingDescription = markingDescription;
    this.markingImage = markingImage;
    this.markingName = markingName;
    this.markingPenalty = markingPenalty;
    this.markingProhibition = markingProhibition;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMarkingBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing null and false means the card gets no parent-derived layout parameters until it is
    // added to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMarkingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation always uses attach set to false; when attachToParent is true, the root is added
    // afterwards with addView, which needs a non-null parent.
    View root = inflater.inflate(R.layout.item_marking, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMarkingBinding bind(@NonNull View rootView) {
    // A missing child breaks out with its id, which is reported below.
    int id;
    missingId: {
      // Five lookups run in order: description, image, name, penalty, prohibition. The first null
      // breaks out of the labeled block, so later children are never searched. For example, if
      // only markingPenalty is absent, four lookups run and the exception names markingPenalty.
      id = R.id.markingDescription;
      TextView markingDescription = ViewBindings.findChildViewById(rootView, id);
      if (markingDescription == null) {
        break missingId;
      }

      id = R.id.markingImage;
      ImageView markingImage = ViewBindings.findChildViewById(rootView, id);
      if (markingImage == null) {
        break missingId;
      }

      id = R.id.markingName;
      TextView markingName = ViewBindings.findChildViewById(rootView, id);
      if (markingName == null) {
        break missingId;
      }

      id = R.id.markingPenalty;
      TextView markingPenalty = ViewBindings.findChildViewById(rootView, id);
      if (markingPenalty == null) {
        break missingId;
      }

      id = R.id.markingProhibition;
      TextView markingProhibition = ViewBindings.findChildViewById(rootView, id);
      if (markingProhibition == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a CardView; the five children found above are
      // stored unchanged.
      return new ItemMarkingBinding((CardView) rootView, markingDescription, markingImage,
          markingName, markingPenalty, markingProhibition);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
