/*
 * Binds the dialog_fault_detail layout to five typed text views: closeButton, faultDescription,
 * faultNumber, faultPenalty and faultTitle. The inflate overloads create the tree and pass its
 * root to bind. bind looks up each id under that root and builds an instance through the private
 * constructor only when every view is found. Callers therefore get either a fully populated
 * binding or a NullPointerException naming the first absent id.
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

public final class DialogFaultDetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView closeButton;

  @NonNull
  public final TextView faultDescription;

  @NonNull
  public final TextView faultNumber;

  @NonNull
  public final TextView faultPenalty;

  @NonNull
  public final TextView faultTitle;

  private DialogFaultDetailBinding(@NonNull LinearLayout rootView, @NonNull TextView closeButton,
      @NonNull TextView faultDescription, @NonNull TextView faultNumber,
      @NonNull TextView faultPenalty, @NonNull TextView faultTitle) {
    this.rootView = rootView;
    this.closeButton = closeButton;
    this.faultDescription = faultDescription;
    this.faultNumber = faultNumber;
    this.faultPenalty = faultPenalty;
    this.faultTitle = faultTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogFaultDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogFaultDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to the addView call below rather than the inflater; a true flag with a
    // null parent throws there.
    View root = inflater.inflate(R.layout.dialog_fault_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogFaultDetailBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id left in `id`.
    int id;
    // The lookups run in the listed order, so with faultNumber and faultTitle both missing only
    // faultNumber is reported.
    missingId: {
      id = R.id.closeButton;
      TextView closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.faultDescription;
      TextView faultDescription = ViewBindings.findChildViewById(rootView, id);
      if (faultDescription == null) {
        break missingId;
      }

      id = R.id.faultNumber;
      TextView faultNumber = ViewBindings.findChildViewById(rootView, id);
      if (faultNumber == null) {
        break missingId;
      }

      id = R.id.faultPenalty;
      TextView faultPenalty = ViewBindings.findChildViewById(rootView, id);
      if (faultPenalty == null) {
        break missingId;
      }

      id = R.id.faultTitle;
      TextView faultTitle = ViewBindings.findChildViewById(rootView, id);
      if (faultTitle == null) {
        break missingId;
      }

      // The cast needs the layout root to be a LinearLayout; otherwise a ClassCastException is
      // thrown.
      return new DialogFaultDetailBinding((LinearLayout) rootView, closeButton, faultDescription,
          faultNumber, faultPenalty, faultTitle);
    }
    // Reached only through a break, with id still set to the lookup that returned null; the
    // resource name makes the exception identify that view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
