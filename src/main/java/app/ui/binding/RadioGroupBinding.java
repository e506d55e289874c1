/*
 * Binds a layout whose root is itself a RadioGroup with three RadioButton children, and exposes
 * the group and each button. inflate creates the tree, optionally attaches it and passes the root
 * to bind. bind finds the three buttons in order and returns the binding, or throws a
 * NullPointerException naming the first missing id. Because the root is the RadioGroup, getRoot
 * returns the group that contains the buttons.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.farsi.valnerel.R;

public final class RadioGroupBinding implements ViewBinding {
  @NonNull
  private final RadioGroup rootView;

  /**
   * The three options are ordered by the ids R.id.a8a, a8b and a8c that bind looks up, not by
   * where they sit on screen.
   */
  @NonNull
  public final RadioButton optionOne;

  @NonNull
  public final RadioButton optionTwo;

  @NonNull
  public final RadioButton optionThree;

  private RadioGroupBinding(@NonNull RadioGroup rootView, @NonNull RadioButton optionOne,
      @NonNull RadioButton optionTwo, @NonNull RadioButton optionThree) {
    this.rootView = rootView;
    this.optionOne = optionOne;
    this.optionTwo = optionTwo;
    this.optionThree = optionThree;
  }

  @Override
  @NonNull
  public RadioGroup getRoot() {
    return rootView;
  }

  @NonNull
  public static RadioGroupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RadioGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not forwarded to the inflater, so the returned view is always the
    // RadioGroup root and not the parent.
    View root = inflater.inflate(R.layout.eo, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true throws here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RadioGroupBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is reported in the exception below.
    int id;
    missingId: {
      // Each button's id is stored before its lookup. For example, if only the third is missing,
      // the break leaves id at R.id.a8c, and that name appears in the message.
      id = R.id.a8a;
      RadioButton optionOne = rootView.findViewById(id);
      if (optionOne == null) {
        break missingId;
      }

      id = R.id.a8b;
      RadioButton optionTwo = rootView.findViewById(id);
      if (optionTwo == null) {
        break missingId;
      }

      id = R.id.a8c;
      RadioButton optionThree = rootView.findViewById(id);
      if (optionThree == null) {
        break missingId;
      }

      // The root must be a RadioGroup, or this cast throws ClassCastException.
      return new RadioGroupBinding((RadioGroup) rootView, optionOne, optionTwo, optionThree);
    }
    // Reached only through a break, with id set to the button that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
