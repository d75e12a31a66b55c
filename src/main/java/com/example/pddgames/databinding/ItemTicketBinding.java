/*
 * Gives typed access to the views of the item_ticket layout: a CardView root with two text views
 * for the ticket number and the ticket count. The inflate overloads inflate the card, attach it
 * only on request, and pass it to bind. bind looks up both children and either returns a complete
 * holder or throws NullPointerException naming the missing id.
 */
package com.example.pddgames.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.pddgames.R;

public final class ItemTicketBinding implements ViewBinding {
  /**
   * Private and returned by getRoot as a CardView.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final TextView ticketCount;

  @NonNull
  public final TextView ticketNumber;

  /**
   * Only bind calls this constructor, after it has found both text views.
   */
  private ItemTicketBinding(@NonNull CardView rootView, @NonNull TextView ticketCount,
      @NonNull TextView ticketNumber) {
    this.rootView = rootView;
    this.ticketCount = ticketCount;
    this.ticketNumber = ticketNumber;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTicketBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the card gets no container layout params and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTicketBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params; addView attaches the card on request, which requires
    // a non-null parent.
    View root = inflater.inflate(R.layout.item_ticket, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTicketBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so a missing view can be reported by resource name.
    int id;
    missingId: {
      // ticketCount is checked before ticketNumber, so if both are missing, the message names
      // ticketCount.
      id = R.id.ticketCount;
      TextView ticketCount = ViewBindings.findChildViewById(rootView, id);
      if (ticketCount == null) {
        break missingId;
      }

      id = R.id.ticketNumber;
      TextView ticketNumber = ViewBindings.findChildViewById(rootView, id);
      if (ticketNumber == null) {
        break missingId;
      }

      // Throws ClassCastException if the root passed in is not a CardView.
      return new ItemTicketBinding((CardView) rootView, ticketCount, ticketNumber);
    }
    // Reached only after a failed lookup, with id naming that view's resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
