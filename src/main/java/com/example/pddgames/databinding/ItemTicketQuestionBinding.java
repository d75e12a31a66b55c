/*
 * Gives typed access to the views of the item_ticket_question layout: a CardView root with a
 * question image, a question number and the question text. The inflate overloads create the tree,
 * attach it only when asked, and pass it to bind. bind resolves the three children in a fixed
 * order and builds the holder only when all of them are found. Otherwise it throws
 * NullPointerException naming the first missing id.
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

public final class ItemTicketQuestionBinding implements ViewBinding {
  /**
   * Private and returned by getRoot typed as CardView.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ImageView questionImage;

  @NonNull
  public final TextView questionNumber;

  @NonNull
  public final TextView questionText;

  /**
   * Private; bind is the only caller and passes three views it has already checked for null.
   */
  private ItemTicketQuestionBinding(@NonNull CardView rootView,
      @NonNull ImageView questionImage, @NonNull TextView questionNumber,
      @NonNull TextView questionText) {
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
  public static ItemTicketQuestionBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the card is inflated without container layout params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTicketQuestionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the view itself; the parent only supplies layout params. addView
    // then attaches it when requested, so attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.item_ticket_question, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTicketQuestionBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so a missing view can be reported by resource name.
    int id;
    missingId: {
      // Lookup order is image, number, text. For example, if questionNumber and questionText are
      // both absent, the exception names questionNumber.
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

      // The cast expects a CardView root; any other root type throws ClassCastException.
      return new ItemTicketQuestionBinding((CardView) rootView, questionImage, questionNumber,
          questionText);
    }
    // id holds the resource of the lookup that failed, turned into a readable name for the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
