/*
 * Binds the dialog_about layout to typed fields: four link text views (app, feedback, privacy,
 * support) and the aboutVersionText label. The inflate overloads build the tree and pass its root
 * to bind, which looks up each id under that root. The private constructor runs only after all
 * five lookups succeed, so an instance always carries every view. The views are resolved once at
 * bind time, and each field keeps pointing at the same view object afterwards.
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

public final class DialogAboutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView aboutLinkApp;

  @NonNull
  public final TextView aboutLinkFeedback;

  @NonNull
  public final TextView aboutLinkPrivacy;

  @NonNull
  public final TextView aboutLinkSupport;

  @NonNull
  public final TextView aboutVersionText;

  private DialogAboutBinding(@NonNull LinearLayout rootView, @NonNull TextView aboutLinkApp,
      @NonNull TextView aboutLinkFeedback, @NonNull TextView aboutLinkPrivacy,
      @NonNull TextView aboutLinkSupport, @NonNull TextView aboutVersionText) {
    this.rootView = rootView;
    this.aboutLinkApp = aboutLinkApp;
    this.aboutLinkFeedback = aboutLinkFeedback;
    this.aboutLinkPrivacy = aboutLinkPrivacy;
    this.aboutLinkSupport = aboutLinkSupport;
    this.aboutVersionText = aboutVersionText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogAboutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogAboutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater itself never attaches. attachToParent is handled by addView below, which fails
    // on a null parent when the flag is true.
    View root = inflater.inflate(R.layout.dialog_about, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogAboutBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id left in `id`.
    int id;
    // The five ids are checked in a fixed order: app, feedback, privacy, support, version. The
    // first missing one ends the block; for example, absent privacy and version views report only
    // privacy.
    missingId: {
      id = R.id.aboutLinkApp;
      TextView aboutLinkApp = ViewBindings.findChildViewById(rootView, id);
      if (aboutLinkApp == null) {
        break missingId;
      }

      id = R.id.aboutLinkFeedback;
      TextView aboutLinkFeedback = ViewBindings.findChildViewById(rootView, id);
      if (aboutLinkFeedback == null) {
        break missingId;
      }

      id = R.id.aboutLinkPrivacy;
      TextView aboutLinkPrivacy = ViewBindings.findChildViewById(rootView, id);
      if (aboutLinkPrivacy == null) {
        break missingId;
      }

      id = R.id.aboutLinkSupport;
      TextView aboutLinkSupport = ViewBindings.findChildViewById(rootView, id);
      if (aboutLinkSupport == null) {
        break missingId;
      }

      id = R.id.aboutVersionText;
      TextView aboutVersionText = ViewBindings.findChildViewById(rootView, id);
      if (aboutVersionText == null) {
        break missingId;
      }

      // The cast assumes a LinearLayout root; a different root class throws ClassCastException
      // after every child was already found.
      return new DialogAboutBinding((LinearLayout) rootView, aboutLinkApp, aboutLinkFeedback,
          aboutLinkPrivacy, aboutLinkSupport, aboutVersionText);
    }
    // Runs only after a break, so id is the failing lookup's id. getResourceName turns it into a
    // readable name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
