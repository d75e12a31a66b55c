/*
 * Gives typed access to the three controls of the dialog_rate_app layout. The inflate overloads
 * build the view tree and hand its root to bind. bind finds each control by id in turn and builds
 * the binding only when all are present; otherwise it throws with the name of the first missing
 * id. neverButton is held as a TextView, while the other two are Buttons.
 */
package com.example.pddgames.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.pddgames.R;

public final class DialogRateAppBinding implements ViewBinding {
  /**
   * Layout root; bind casts it to LinearLayout before it is stored here.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button laterButton;

  @NonNull
  public final TextView neverButton;

  @NonNull
  public final Button rateButton;

  /**
   * Private, so every instance comes from bind with all three controls already found.
   */
  private DialogRateAppBinding(@NonNull LinearLayout rootView, @NonNull Button laterButton,
      @NonNull TextView neverButton, @NonNull Button rateButton) {
    this.rootView = rootView;
    this.laterButton = laterButton;
    this.neverButton = neverButton;
    this.rateButton = rateButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogRateAppBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogRateAppBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the returned view is the layout root itself; parent only supplies
    // layout params here, and attaching happens below when requested.
    View root = inflater.inflate(R.layout.dialog_rate_app, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogRateAppBinding bind(@NonNull View rootView) {
    int id;
    // A failed lookup breaks out with id still set to the id it searched for, so the message below
    // names that view.
    missingId: {
      id = R.id.laterButton;
      Button laterButton = ViewBindings.findChildViewById(rootView, id);
      if (laterButton == null) {
        break missingId;
      }

      id = R.id.neverButton;
      TextView neverButton = ViewBindings.findChildViewById(rootView, id);
      if (neverButton == null) {
        break missingId;
      }

      id = R.id.rateButton;
      Button rateButton = ViewBindings.findChildViewById(rootView, id);
      if (rateButton == null) {
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayout.
      return new DialogRateAppBinding((LinearLayout) rootView, laterButton, neverButton, rateButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
