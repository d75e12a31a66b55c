/*
 * Provides typed references to the views of the dialog_sign_detail layout: a close control, an
 * image and five text views. Either inflate overload inflates the layout and delegates to bind,
 * and bind can also wrap a tree inflated elsewhere. bind resolves the seven views by id one after
 * another and calls the private constructor only when all are found, so a returned instance never
 * has a null field. Otherwise it throws NullPointerException naming the first id it could not
 * find.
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

public final class DialogSignDetailBinding implements ViewBinding {
  /**
   * Root view of the layout; bind casts the root to LinearLayout before storing it here, and
   * getRoot returns it.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView closeButton;

  @NonNull
  public final TextView signDescription;

  @NonNull
  public final ImageView signImage;

  @NonNull
  public final TextView signName;

  @NonNull
  public final TextView signNumber;

  @NonNull
  public final TextView signPenalty;

  @NonNull
  public final TextView signProhibition;

  /**
   * Private, so instances are created only by bind after every lookup has succeeded.
   */
  private DialogSignDetailBinding(@NonNull LinearLayout rootView, @NonNull TextView closeButton,
      @NonNull TextView signDescription, @NonNull ImageView signImage, @NonNull TextView signName,
      @NonNull TextView signNumber, @NonNull TextView signPenalty,
      @NonNull TextView signProhibition) {
    this.rootView = rootView;
    this.closeButton = closeButton;
    this.signDescription = signDescription;
    this.signImage = signImage;
    this.signName = signName;
    this.signNumber = signNumber;
    this.signPenalty = signPenalty;
    this.signProhibition = signProhibition;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSignDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSignDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, inflate returns the layout root, which bind needs. The parent, if
    // any, only provides layout params, and attachment is done separately below.
    View root = inflater.inflate(R.layout.dialog_sign_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSignDetailBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in order and stop at the first null; because id is assigned before each search,
    // the break leaves it on the failing id. If signPenalty were absent, closeButton through
    // signNumber would already be found, id would equal R.id.signPenalty, and signProhibition
    // would not be searched.
    missingId: {
      id = R.id.closeButton;
      TextView closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.signDescription;
      TextView signDescription = ViewBindings.findChildViewById(rootView, id);
      if (signDescription == null) {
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

      id = R.id.signNumber;
      TextView signNumber = ViewBindings.findChildViewById(rootView, id);
      if (signNumber == null) {
        break missingId;
      }

      id = R.id.signPenalty;
      TextView signPenalty = ViewBindings.findChildViewById(rootView, id);
      if (signPenalty == null) {
        break missingId;
      }

      id = R.id.signProhibition;
      TextView signProhibition = ViewBindings.findChildViewById(rootView, id);
      if (signProhibition == null) {
        break missingId;
      }

      // Runs only after all seven lookups; a root that is not a LinearLayout fails here with
      // ClassCastException.
      return new DialogSignDetailBinding((LinearLayout) rootView, closeButton, signDescription,
          signImage, signName, signNumber, signPenalty, signProhibition);
    }
    // Resolves the failing id to its resource name for a readable message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
