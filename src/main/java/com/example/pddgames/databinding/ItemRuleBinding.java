/*
 * Binds a rule card built from R.layout.item_rule: a CardView holding TextViews for a rule's
 * content, number and title. Both inflate overloads delegate to bind. bind is the single point
 * that checks the layout: it resolves the three children by id in a fixed order and either returns
 * a binding with all of them or throws naming the first that is missing.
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

/**
 * getRoot returns the CardView held in this field, narrowing the View type declared by
 * ViewBinding.
 */
public final class ItemRuleBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final TextView ruleContent;

  @NonNull
  public final TextView ruleNumber;

  @NonNull
  public final TextView ruleTitle;

  private ItemRuleBinding(@NonNull CardView rootView, @NonNull TextView ruleContent,
      @NonNull TextView ruleNumber, @NonNull TextView ruleTitle) {
    this.rootView = rootView;
    this.ruleContent = ruleContent;
    this.ruleNumber = ruleNumber;
    this.ruleTitle = ruleTitle;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRuleBinding inflate(@NonNull LayoutInflater inflater) {
    // Short form without a parent: no layout parameters come from a container and nothing is
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRuleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The parent supplies layout parameters only; adding the card to it is done below when
    // attachToParent is true, which needs a non-null parent.
    View root = inflater.inflate(R.layout.item_rule, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRuleBinding bind(@NonNull View rootView) {
    // A missing child breaks out with its id, which is reported below.
    int id;
    missingId: {
      // The order is content, number, title. For example, if ruleContent and ruleTitle are both
      // missing, the first lookup already fails and the message names ruleContent.
      id = R.id.ruleContent;
      TextView ruleContent = ViewBindings.findChildViewById(rootView, id);
      if (ruleContent == null) {
        break missingId;
      }

      id = R.id.ruleNumber;
      TextView ruleNumber = ViewBindings.findChildViewById(rootView, id);
      if (ruleNumber == null) {
        break missingId;
      }

      id = R.id.ruleTitle;
      TextView ruleTitle = ViewBindings.findChildViewById(rootView, id);
      if (ruleTitle == null) {
        break missingId;
      }

      // The root must be a CardView for this cast; the three found children are stored as they
      // are.
      return new ItemRuleBinding((CardView) rootView, ruleContent, ruleNumber, ruleTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
