/*
 * Gives typed access to the views of the item_sign_detail layout: a CardView root holding a sign
 * image and five text fields for description, id, name, penalty and prohibitions. The inflate
 * overloads create the tree, attach it only on request, and pass it to bind. bind resolves the six
 * children in a fixed order and creates the holder only when every child exists. The first child
 * it cannot find ends the lookup with a NullPointerException naming that id.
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

public final class ItemSignDetailBinding implements ViewBinding {
  /**
   * Kept private and returned by getRoot typed as CardView, the declared root of this layout.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final TextView signDescription;

  @NonNull
  public final TextView signId;

  @NonNull
  public final ImageView signImage;

  @NonNull
  public final TextView signName;

  @NonNull
  public final TextView signPenalty;

  @NonNull
  public final TextView signProhibitions;

  /**
   * Private; bind is the only caller and passes six views it has already checked for null.
   */
  private ItemSignDetailBinding(@NonNull CardView rootView,
      @NonNull TextView signDescription, @NonNull TextView signId, @NonNull ImageView signImage,
      @NonNull TextView signName, @NonNull TextView signPenalty,
      @NonNull TextView signProhibitions) {
    this.rootView = rootView;
    this.signDescription = signDescription;
    this.signId = signId;
    this.signImage = signImage;
    this.signName = signName;
    this.signPenalty = signPenalty;
    this.signProhibitions = signProhibitions;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSignDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the card has no container layout params and is left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSignDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; attachment happens through addView below. When
    // attachToParent is true, parent must be non-null for that call.
    View root = inflater.inflate(R.layout.item_sign_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSignDetailBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so a missing view can be reported by resource name.
    int id;
    missingId: {
      // Children are checked in the order description, id, image, name, penalty, prohibitions. For
      // example, if both signImage and signName are missing, the exception names signImage,
      // because it is checked earlier.
      id = R.id.signDescription;
      TextView signDescription = ViewBindings.findChildViewById(rootView, id);
      if (signDescription == null) {
        break missingId;
      }

      id = R.id.signId;
      TextView signId = ViewBindings.findChildViewById(rootView, id);
      if (signId == null) {
        break missingId;
      }

      id = R.id.signImage;
      ImageView signImage = ViewBindings.findChildViewById(rootView, id);
      if (signImage == null) {
        break missingId;
      }

      id = R.id.signName;
      TextView signName = ViewBindings.findChildViewById(rootView, id);
      if (signName == null) {
        break missingId;
      }

      id = R.id.signPenalty;
      TextView signPenalty = ViewBindings.findChildViewById(rootView, id);
      if (signPenalty == null) {
        break missingId;
      }

      id = R.id.signProhibitions;
      TextView signProhibitions = ViewBindings.findChildViewById(rootView, id);
      if (signProhibitions == null) {
        break missingId;
      }

      // The cast requires the root view to be a CardView; any other root type throws
      // ClassCastException.
      return new ItemSignDetailBinding((CardView) rootView, signDescription, signId, signImage,
          signName, signPenalty, signProhibitions);
    }
    // id holds the resource whose lookup failed, and getResourceName turns it into a readable name
    // for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
