/*
 * Holds typed references into the activity_rules layout: a category list, a rules list, a search
 * field and an exit control. Every instance is built through bind, which resolves the four
 * children in order and throws on the first one absent. The inflate methods only create the view
 * tree before calling bind. Fields are final and public, so callers read the views directly after
 * construction.
 */
package com.example.pddgames.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.pddgames.R;

public final class ActivityRulesBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView categoryList;

  @NonNull
  public final TextView exitButton;

  @NonNull
  public final RecyclerView rulesList;

  @NonNull
  public final EditText searchEditText;

  /**
   * Private; only bind calls it, once all four views are known to be non-null.
   */
  private ActivityRulesBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView categoryList, @NonNull TextView exitButton,
      @NonNull RecyclerView rulesList, @NonNull EditText searchEditText) {
    this.rootView = rootView;
    this.categoryList = categoryList;
    this.exitButton = exitButton;
    this.rulesList = rulesList;
    this.searchEditText = searchEditText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRulesBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRulesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so the inflater returns this layout's root, not the parent. The addView
    // below does the attaching, and a true flag requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_rules, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRulesBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first view that is missing.
    int id;
    missingId: {
      // The checks run in the order categoryList, exitButton, rulesList, searchEditText, and that
      // order decides which id is reported when several are absent.
      id = R.id.categoryList;
      RecyclerView categoryList = ViewBindings.findChildViewById(rootView, id);
      if (categoryList == null) {
        break missingId;
      }

      id = R.id.exitButton;
      TextView exitButton = ViewBindings.findChildViewById(rootView, id);
      if (exitButton == null) {
        break missingId;
      }

      id = R.id.rulesList;
      RecyclerView rulesList = ViewBindings.findChildViewById(rootView, id);
      if (rulesList == null) {
        break missingId;
      }

      id = R.id.searchEditText;
      EditText searchEditText = ViewBindings.findChildViewById(rootView, id);
      if (searchEditText == null) {
        break missingId;
      }

      // Requires a LinearLayout root; another root type throws ClassCastException.
      return new ActivityRulesBinding((LinearLayout) rootView, categoryList, exitButton, rulesList,
          searchEditText);
    }
    // Example: if exitButton and rulesList are both absent, the block is left at exitButton, so
    // the message names exitButton and rulesList is never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
