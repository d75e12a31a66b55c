/*
 * Binds the dialog_link_colors layout to its single okButton field. The inflate overloads build
 * the tree and pass its root to bind. bind returns a binding only when okButton is found under
 * that root.
 */
package com.example.pddgames.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.pddgames.R;

public final class DialogLinkColorsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button okButton;

  private DialogLinkColorsBinding(@NonNull LinearLayout rootView, @NonNull Button okButton) {
    this.rootView = rootView;
    this.okButton = okButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogLinkColorsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogLinkColorsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; the addView call below does, and it needs a non-null parent
    // whenever attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_link_colors, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogLinkColorsBinding bind(@NonNull View rootView) {
    // With only one required view, a single null check replaces the labelled-block pattern; a
    // missing okButton throws with its resource name.
    int id = R.id.okButton;
    Button okButton = ViewBindings.findChildViewById(rootView, id);
    if (okButton == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // The cast requires a LinearLayout root, or a ClassCastException is thrown.
    return new DialogLinkColorsBinding((LinearLayout) rootView, okButton);
  }
}
