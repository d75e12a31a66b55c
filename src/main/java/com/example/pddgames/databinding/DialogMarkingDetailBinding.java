/*
 * Holds typed references to the views of the dialog_marking_detail layout, so callers reach them
 * without repeated lookups. Either inflate overload builds the view tree and passes its root to
 * bind, which resolves seven child views by id in a fixed order and only then calls the private
 * constructor. bind can also be called directly on a view tree that already exists. Every field is
 * final, so an instance always refers to the tree it was built from.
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

public final class DialogMarkingDetailBinding implements ViewBinding {
  /**
   * Root of the inflated layout, kept private and exposed through getRoot; typed LinearLayout
   * because bind casts the root to that class.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView closeButton;

  @NonNull
  public final TextView markingDescription;

  @NonNull
  public final ImageView markingImage;

  @NonNull
  public final TextView markingName;

  @NonNull
  public final TextView markingNumber;

  @NonNull
  public final TextView markingPenalty;

  @NonNull
  public final TextView markingProhibition;

  /**
   * Only bind calls this, and it does so only after every argument was found as a non-null view
   * under the same root.
   */
  private DialogMarkingDetailBinding(@NonNull LinearLayout rootView,
      @NonNull TextView closeButton, @NonNull TextView markingDescription,
      @NonNull ImageView markingImage, @NonNull TextView markingName,
      @NonNull TextView markingNumber, @NonNull TextView markingPenalty,
      @NonNull TextView markingProhibition) {
    this.rootView = rootView;
    this.closeButton = closeButton;
    this.markingDescription = markingDescription;
    this.markingImage = markingImage;
    this.markingName = markingName;
    this.markingNumber = markingNumber;
    this.markingPenalty = markingPenalty;
    this.markingProhibition = markingProhibition;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogMarkingDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root gets no layout params from a container and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogMarkingDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when attaching, so the call returns the layout's own root rather
    // than the parent. The parent is still passed so its layout params apply, and attaching
    // afterwards keeps bind working on the layout root.
    View root = inflater.inflate(R.layout.dialog_marking_detail, parent, false);
    if (attachToParent) {
      // When attachToParent is true the caller must supply a non-null parent, since addView is
      // called on it directly.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogMarkingDetailBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup sets id before searching, so a break out of this labeled block leaves id holding
    // the first id that was not found. For example, if markingImage is absent, id is
    // R.id.markingImage and the later lookups never run.
    missingId: {
      id = R.id.closeButton;
      TextView closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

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

      id = R.id.markingNumber;
      TextView markingNumber = ViewBindings.findChildViewById(rootView, id);
      if (markingNumber == null) {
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

      // Reached only when all seven lookups succeeded; the cast throws ClassCastException if the
      // root is not a LinearLayout.
      return new DialogMarkingDetailBinding((LinearLayout) rootView, closeButton,
          markingDescription, markingImage, markingName, markingNumber, markingPenalty,
          markingProhibition);
    }
    // Turns the failing numeric id into its resource name, so the exception message names the
    // view, such as the closeButton entry when that lookup failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
