/*
 * Binds the activity_regulator_game layout, exposing twelve children as typed fields: text views
 * such as correctCountText, progressText, timerText and taskText, a signal image, go and stop
 * buttons, an exit control and a LinearLayout for overlay messages. bind looks up each one in a
 * fixed order and returns a binding only if all twelve are found. Otherwise it throws a
 * NullPointerException naming the first absent id. The inflate methods build the tree and always
 * finish in bind, so callers never get a partly filled binding.
 */
package com.example.pddgames.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.pddgames.R;

public final class ActivityRegulatorGameBinding implements ViewBinding {
  /**
   * Private and exposed only through getRoot; bind requires it to be a LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView correctCountText;

  /**
   * Typed as TextView rather than Button, so only TextView methods are available on it without a
   * cast.
   */
  @NonNull
  public final TextView exitButton;

  /**
   * goButton and stopButton are held as Button. If the layout gives either id a view that is not a
   * Button, the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final Button goButton;

  /**
   * Typed as LinearLayout, so callers can use ViewGroup operations such as addView or
   * removeAllViews on it directly.
   */
  @NonNull
  public final LinearLayout overlayMessagesContainer;

  @NonNull
  public final TextView progressText;

  @NonNull
  public final TextView resultMessageText;

  @NonNull
  public final TextView signalDescriptionText;

  @NonNull
  public final ImageView signalImage;

  @NonNull
  public final TextView signalNameText;

  @NonNull
  public final Button stopButton;

  @NonNull
  public final TextView taskText;

  @NonNull
  public final TextView timerText;

  /**
   * Takes twelve arguments in the order bind resolves them. Nine of them are TextViews, so bind
   * and this parameter list must stay in step: a swap would compile and wire the wrong views.
   */
  private ActivityRegulatorGameBinding(@NonNull LinearLayout rootView,
      @NonNull TextView correctCountText, @NonNull TextView exitButton, @NonNull Button goButton,
      @NonNull LinearLayout overlayMessagesContainer, @NonNull TextView progressText,
      @NonNull TextView resultMessageText, @NonNull TextView signalDescriptionText,
      @NonNull ImageView signalImage, @NonNull TextView signalNameText, @NonNull Button stopButton,
      @NonNull TextView taskText, @NonNull TextView timerText) {
    this.rootView = rootView;
    this.correctCountText = correctCountText;
    this.exitButton = exitButton;
    this.goButton = goButton;
    this.overlayMessagesContainer = overlayMessagesContainer;
    this.progressText = progressText;
    this.resultMessageText = resultMessageText;
    this.signalDescriptionText = signalDescriptionText;
    this.signalImage = signalImage;
    this.signalNameText = signalNameText;
    this.stopButton = stopButton;
    this.taskText = taskText;
    this.timerText = timerText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRegulatorGameBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut with no parent and no attachment; the returned root has no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRegulatorGameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attach false the inflater returns this layout's root rather than the parent, which is
    // the view bind needs. Attaching, when asked for, is done separately.
    View root = inflater.inflate(R.layout.activity_regulator_game, parent, false);
    if (attachToParent) {
      // attachToParent true with a null parent fails here, before any lookup. On success the view
      // is attached before bind runs, so it stays attached if bind then throws.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRegulatorGameBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first view that is missing.
    int id;
    missingId: {
      // Each step stores the id before looking it up, so a break leaves the failing id in place
      // for the message built after the block.
      id = R.id.correctCountText;
      TextView correctCountText = ViewBindings.findChildViewById(rootView, id);
      if (correctCountText == null) {
        break missingId;
      }

      id = R.id.exitButton;
      TextView exitButton = ViewBindings.findChildViewById(rootView, id);
      if (exitButton == null) {
        break missingId;
      }

      id = R.id.goButton;
      Button goButton = ViewBindings.findChildViewById(rootView, id);
      if (goButton == null) {
        break missingId;
      }

      id = R.id.overlayMessagesContainer;
      LinearLayout overlayMessagesContainer = ViewBindings.findChildViewById(rootView, id);
      if (overlayMessagesContainer == null) {
        break missingId;
      }

      id = R.id.progressText;
      TextView progressText = ViewBindings.findChildViewById(rootView, id);
      if (progressText == null) {
        break missingId;
      }

      id = R.id.resultMessageText;
      TextView resultMessageText = ViewBindings.findChildViewById(rootView, id);
      if (resultMessageText == null) {
        break missingId;
      }

      id = R.id.signalDescriptionText;
      TextView signalDescriptionText = ViewBindings.findChildViewById(rootView, id);
      if (signalDescriptionText == null) {
        break missingId;
      }

      id = R.id.signalImage;
      ImageView signalImage = ViewBindings.findChildViewById(rootView, id);
      if (signalImage == null) {
        break missingId;
      }

      id = R.id.signalNameText;
      TextView signalNameText = ViewBindings.findChildViewById(rootView, id);
      if (signalNameText == null) {
        break missingId;
      }

      id = R.id.stopButton;
      Button stopButton = ViewBindings.findChildViewById(rootView, id);
      if (stopButton == null) {
        break missingId;
      }

      id = R.id.taskText;
      TextView taskText = ViewBindings.findChildViewById(rootView, id);
      if (taskText == null) {
        break missingId;
      }

      id = R.id.timerText;
      TextView timerText = ViewBindings.findChildViewById(rootView, id);
      if (timerText == null) {
        break missingId;
      }

      // Reached only when all twelve lookups are non-null. The root must be a LinearLayout or the
      // cast throws.
      return new ActivityRegulatorGameBinding((LinearLayout) rootView, correctCountText, exitButton,
          goButton, overlayMessagesContainer, progressText, resultMessageText,
          signalDescriptionText, signalImage, signalNameText, stopButton, taskText, timerText);
    }
    // Example: with every view present except taskText, ten checks pass and the eleventh breaks,
    // so timerText is never looked up. The message then names taskText.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
