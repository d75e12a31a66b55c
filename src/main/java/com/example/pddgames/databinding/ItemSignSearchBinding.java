/*
 * Gives typed access to the views of the item_sign_search layout: a LinearLayout root with a sign
 * image and three text views for content, number and title. The inflate overloads inflate the
 * layout, attach it only on request, and pass it to bind. bind resolves the four children in
 * sequence and creates the holder only when all of them exist. If any child is absent, it throws
 * NullPointerException naming the first missing id.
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

public final class ItemSignSearchBinding implements ViewBinding {
  /**
   * Private and returned by getRoot as the concrete LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView signContent;

  @NonNull
  public final ImageView signImage;

  @NonNull
  public final TextView signNumber;

  @NonNull
  public final TextView signTitle;

  /**
   * Private; reached only from bind once all four child views are known to be non-null.
   */
  private ItemSignSearchBinding(@NonNull LinearLayout rootView, @NonNull TextView signContent,
      @NonNull ImageView signImage, @NonNull TextView signNumber, @NonNull TextView signTitle) {
    this.rootView = rootView;
    this.signContent = signContent;
    this.signImage = signImage;
    this.signNumber = signNumber;
    this.signTitle = signTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSignSearchBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached, with no parent to supply layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSignSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is always false for the inflater, so the parent only supplies layout params;
    // addView attaches the view only on request and then needs a non-null parent.
    View root = inflater.inflate(R.layout.item_sign_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSignSearchBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so a missing view can be reported by resource name.
    int id;
    missingId: {
      // Lookup order is content, image, number, title. For example, if only signNumber and
      // signTitle are missing, the message names signNumber.
      id = R.id.signContent;
      TextView signContent = ViewBindings.findChildViewById(rootView, id);
      if (signContent == null) {
        break missingId;
      }

      id = R.id.signImage;
      ImageView signImage = ViewBindings.findChildViewById(rootView, id);
      if (signImage == null) {
        break missingId;
      }

      id = R.id.signNumber;
      TextView signNumber = ViewBindings.findChildViewById(rootView, id);
      if (signNumber == null) {
        break missingId;
      }

      id = R.id.signTitle;
      TextView signTitle = ViewBindings.findChildViewById(rootView, id);
      if (signTitle == null) {
        break missingId;
      }

      // The cast expects a LinearLayout root; any other type throws ClassCastException.
      return new ItemSignSearchBinding((LinearLayout) rootView, signContent, signImage, signNumber,
          signTitle);
    }
    // id still holds the resource of the failed lookup when the labeled block is exited by break.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
