/*
 * Wraps the dialog_rule_detail layout, exposing its root and four text views as final fields.
 * inflate builds the tree and passes it to bind. bind looks the four views up by id, in the order
 * the fields are declared, and constructs the binding only if every lookup returns a view. When
 * one is absent it throws NullPointerException naming that id's resource, and the remaining
 * lookups are skipped.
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

public final class DialogRuleDetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView closeButton;

  @NonNull
  public final TextView ruleContent;

  @NonNull
  public final TextView ruleNumber;

  @NonNull
  public final TextView ruleTitle;

  private DialogRuleDetailBinding(@NonNull LinearLayout rootView, @NonNull TextView closeButton,
      @NonNull TextView ruleContent, @NonNull TextView ruleNumber, @NonNull TextView ruleTitle) {
    this.rootView = rootView;
    this.closeButton = closeButton;
    this.ruleContent = ruleContent;
    this.ruleNumber = ruleNumber;
    this.ruleTitle = ruleTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogRuleDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form with no parent and no attachment, so the caller decides where the root
    // goes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogRuleDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_rule_detail, parent, false);
    // Attaching requires a non-null parent; when attachToParent is false, parent may be null.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogRuleDetailBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before each lookup, so breaking out of this block leaves it on the view that
    // was not found, for example R.id.ruleNumber when only that view is absent.
    missingId: {
      id = R.id.closeButton;
      TextView closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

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

      return new DialogRuleDetailBinding((LinearLayout) rootView, closeButton, ruleContent,
          ruleNumber, ruleTitle);
    }
    // getResourceName converts the numeric id into a package:type/name string for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
