/*
 * Binds a question card built from R.layout.item_question: a CardView holding an image, a number
 * label and the question text. Inflating goes through inflate, which hands the root to bind. bind
 * looks the three children up by id in a fixed order and builds the binding only if all of them
 * exist. The public final fields are how callers reach those children afterwards, and getRoot
 * returns the card itself.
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

public final class ItemQuestionBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ImageView questionImage;

  @NonNull
  public final TextView questionNumber;

  @NonNull
  public final TextView questionText;

  /**
   * Only bind calls this, and only after every lookup has succeeded, so the arguments are non-null
   * by construction.
   */
  private ItemQuestionBinding(@NonNull CardView rootView, @NonNull ImageView questionImage,
      @NonNull TextView questionNumber, @NonNull TextView questionText) {
    this.rootView = rootView;
    this.questionImage = questionImage;
    this.questionNumber = questionNumber;
    this.questionText = questionText;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemQuestionBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflate(inflater, null, false): no parent supplies layout parameters and
    // nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemQuestionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The card is inflated without being attached; attaching with attachToParent set to true
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.item_question, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemQuestionBinding bind(@NonNull View rootView) {
    // A missing child breaks out with its id, which is reported below.
    int id;
    missingId: {
      // Lookups run image, number, text, and each failure leaves its own id in id. For example, a
      // missing questionText means the first two lookups succeeded and the message names
      // questionText.
      id = R.id.questionImage;
      ImageView questionImage = ViewBindings.findChildViewById(rootView, id);
      if (questionImage == null) {
        break missingId;
      }

      id = R.id.questionNumber;
      TextView questionNumber = ViewBindings.findChildViewById(rootView, id);
      if (questionNumber == null) {
        break missingId;
      }

      id = R.id.questionText;
      TextView questionText = ViewBindings.findChildViewById(rootView, id);
      if (questionText == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a CardView; any other root type throws
      // ClassCastException here.
      return new ItemQuestionBinding((CardView) rootView, questionImage, questionNumber,
          questionText);
    }
    // The message is built from the resource name of the failing id, so it reads like "Missing
    // required view with ID: …:id/questionText".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
