/*
 * Gives typed access to the views of the item_sign_image layout: a FrameLayout root wrapping one
 * ImageView. The inflate overloads create the tree and pass it to bind. bind looks up the image by
 * id and either returns a complete holder or throws NullPointerException naming the missing id.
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

public final class ItemSignImageBinding implements ViewBinding {
  /**
   * Private and returned by getRoot typed as FrameLayout.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView signImage;

  /**
   * Only bind creates instances, and only after signImage has been found.
   */
  private ItemSignImageBinding(@NonNull FrameLayout rootView, @NonNull ImageView signImage) {
    this.rootView = rootView;
    this.signImage = signImage;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSignImageBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root is inflated with no container layout params and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSignImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout params; addView attaches it afterwards, so
    // attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.item_sign_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSignImageBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so a missing view can be reported by resource name.
    int id;
    missingId: {
      id = R.id.signImage;
      ImageView signImage = ViewBindings.findChildViewById(rootView, id);
      if (signImage == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a FrameLayout.
      return new ItemSignImageBinding((FrameLayout) rootView, signImage);
    }
    // With a single lookup, id can only be R.id.signImage when this line is reached.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
