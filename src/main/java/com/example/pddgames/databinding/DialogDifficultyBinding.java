/*
 * Binds the dialog_difficulty layout to typed fields: four RadioButtons (easy, medium, hard,
 * extreme), the RadioGroup holding them and the difficultyNote text view. The inflate overloads
 * create the tree and hand its root to bind, which resolves every id before the private
 * constructor runs. Each button is exposed both directly and through difficultyRadioGroup, so
 * callers can read the checked state either per button or from the group. A binding is returned
 * only when all six views exist; otherwise bind throws naming the first missing id.
 */
package com.example.pddgames.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.pddgames.R;

public final class DialogDifficultyBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RadioButton difficultyEasy;

  @NonNull
  public final RadioButton difficultyExtreme;

  @NonNull
  public final RadioButton difficultyHard;

  @NonNull
  public final RadioButton difficultyMedium;

  @NonNull
  public final TextView difficultyNote;

  /**
   * Holds the same RadioGroup the four button fields belong to in the layout, as found by id.
   */
  @NonNull
  public final RadioGroup difficultyRadioGroup;

  private DialogDifficultyBinding(@NonNull LinearLayout rootView,
      @NonNull RadioButton difficultyEasy, @NonNull RadioButton difficultyExtreme,
      @NonNull RadioButton difficultyHard, @NonNull RadioButton difficultyMedium,
      @NonNull TextView difficultyNote, @NonNull RadioGroup difficultyRadioGroup) {
    this.rootView = rootView;
    this.difficultyEasy = difficultyEasy;
    this.difficultyExtreme = difficultyExtreme;
    this.difficultyHard = difficultyHard;
    this.difficultyMedium = difficultyMedium;
    this.difficultyNote = difficultyNote;
    this.difficultyRadioGroup = difficultyRadioGroup;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogDifficultyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogDifficultyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not forwarded to the inflater; the addView call below performs the attach
    // and requires a non-null parent when the flag is true.
    View root = inflater.inflate(R.layout.dialog_difficulty, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogDifficultyBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id left in `id`.
    int id;
    // The order of the lookups is easy, extreme, hard, medium, note, group, not the visual order.
    // If both difficultyHard and difficultyNote are missing, the message names difficultyHard
    // because it is checked first.
    missingId: {
      id = R.id.difficultyEasy;
      RadioButton difficultyEasy = ViewBindings.findChildViewById(rootView, id);
      if (difficultyEasy == null) {
        break missingId;
      }

      id = R.id.difficultyExtreme;
      RadioButton difficultyExtreme = ViewBindings.findChildViewById(rootView, id);
      if (difficultyExtreme == null) {
        break missingId;
      }

      id = R.id.difficultyHard;
      RadioButton difficultyHard = ViewBindings.findChildViewById(rootView, id);
      if (difficultyHard == null) {
        break missingId;
      }

      id = R.id.difficultyMedium;
      RadioButton difficultyMedium = ViewBindings.findChildViewById(rootView, id);
      if (difficultyMedium == null) {
        break missingId;
      }

      id = R.id.difficultyNote;
      TextView difficultyNote = ViewBindings.findChildViewById(rootView, id);
      if (difficultyNote == null) {
        break missingId;
      }

      id = R.id.difficultyRadioGroup;
      // The group is looked up separately from the buttons, so a layout missing only the group
      // still fails even though all four buttons were found.
      RadioGroup difficultyRadioGroup = ViewBindings.findChildViewById(rootView, id);
      if (difficultyRadioGroup == null) {
        break missingId;
      }

      // The cast requires a LinearLayout root; any other root type throws ClassCastException.
      return new DialogDifficultyBinding((LinearLayout) rootView, difficultyEasy, difficultyExtreme,
          difficultyHard, difficultyMedium, difficultyNote, difficultyRadioGroup);
    }
    // Only a break leads here, with id holding the failed lookup's id; its resource name is placed
    // in the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
