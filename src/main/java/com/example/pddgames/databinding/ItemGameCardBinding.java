/*
 * Binds a card built from R.layout.item_game_card, whose root is a CardView holding an icon, a
 * title and a description. inflate creates the tree and delegates to bind, which resolves the
 * three children by id and throws on the first one that is missing. Unlike the other children,
 * gameCard is not looked up: it is the root view itself, so gameCard and getRoot refer to the same
 * object.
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

public final class ItemGameCardBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  /**
   * The same object as rootView, exposed under the card's id name so callers can reach the card
   * without calling getRoot.
   */
  @NonNull
  public final CardView gameCard;

  @NonNull
  public final TextView gameDescription;

  @NonNull
  public final ImageView gameIcon;

  @NonNull
  public final TextView gameTitle;

  private ItemGameCardBinding(@NonNull CardView rootView, @NonNull CardView gameCard,
      @NonNull TextView gameDescription, @NonNull ImageView gameIcon,
      @NonNull TextView gameTitle) {
    this.rootView = rootView;
    this.gameCard = gameCard;
    this.gameDescription = gameDescription;
    this.gameIcon = gameIcon;
    this.gameTitle = gameTitle;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemGameCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemGameCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The row is inflated against the parent with attach set to false; it is added only when the
    // caller asks for it, and in that case parent must not be null.
    View root = inflater.inflate(R.layout.item_game_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemGameCardBinding bind(@NonNull View rootView) {
    // A missing child breaks out with its id, which is reported below.
    int id;
    missingId: {
      // The root is cast before any id is assigned; a root that is not a CardView throws
      // ClassCastException here, before any child lookup takes place.
      CardView gameCard = (CardView) rootView;

      // The lookup order is description, icon, title; if several children are missing, the first
      // of these is the one reported.
      id = R.id.gameDescription;
      TextView gameDescription = ViewBindings.findChildViewById(rootView, id);
      if (gameDescription == null) {
        break missingId;
      }

      id = R.id.gameIcon;
      ImageView gameIcon = ViewBindings.findChildViewById(rootView, id);
      if (gameIcon == null) {
        break missingId;
      }

      id = R.id.gameTitle;
      TextView gameTitle = ViewBindings.findChildViewById(rootView, id);
      if (gameTitle == null) {
        break missingId;
      }

      // rootView is passed twice, once as the root and once as gameCard, so both fields hold the
      // one CardView.
      return new ItemGameCardBinding((CardView) rootView, gameCard, gameDescription, gameIcon,
          gameTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
