/*
 * Wraps a LinearLayout-rooted layout holding an icon, three radio buttons and a RadioGroup, with
 * the root doubling as the options container. inflate creates the tree and hands its root to bind.
 * bind resolves five children by id and takes the container from the root itself rather than from
 * a lookup. Construction succeeds only when every lookup finds a view, so callers can use any
 * field without null checks.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.farsi.valnerel.R;

public final class RadioGroupBinding2 implements ViewBinding {

  /**
   * Same object as optionsContainer: both fields are assigned the root passed to bind.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView iconView;

  @NonNull
  public final LinearLayout optionsContainer;

  @NonNull
  public final RadioButton firstRadioButton;

  @NonNull
  public final RadioButton secondRadioButton;

  @NonNull
  public final RadioButton thirdRadioButton;

  @NonNull
  public final RadioGroup radioGroup;

  private RadioGroupBinding2(@NonNull LinearLayout rootView, @NonNull ImageView iconView,
      @NonNull LinearLayout optionsContainer, @NonNull RadioButton firstRadioButton,
      @NonNull RadioButton secondRadioButton, @NonNull RadioButton thirdRadioButton,
      @NonNull RadioGroup radioGroup) {
    this.rootView = rootView;
    this.iconView = iconView;
    this.optionsContainer = optionsContainer;
    this.firstRadioButton = firstRadioButton;
    this.secondRadioButton = secondRadioButton;
    this.thirdRadioButton = thirdRadioButton;
    this.radioGroup = radioGroup;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RadioGroupBinding2 inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root is not attached anywhere until the caller adds
    // getRoot.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RadioGroupBinding2 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.e3, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
return bind(root);
  }

  @NonNull
  public static RadioGroupBinding2 bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one is reported by its resource name.
    int id;
missingId: {
      id = R.id.zj;
      ImageView iconView = rootView.findViewById(id);
      if (iconView == null) {
        break missingId;
      }

      // No lookup here, because the container is the root itself. This step cannot report a
      // missing view, but it throws ClassCastException if the root is not a LinearLayout, and that
      // happens only after the icon has been found.
      LinearLayout optionsContainer = (LinearLayout) rootView;

      id = R.id.a3c;
      RadioButton firstRadioButton = rootView.findViewById(id);
      if (firstRadioButton == null) {
        break missingId;
      }

      id = R.id.a3d;
      RadioButton secondRadioButton = rootView.findViewById(id);
      if (secondRadioButton == null) {
        break missingId;
      }

      id = R.id.a3e;
      RadioButton thirdRadioButton = rootView.findViewById(id);
      if (thirdRadioButton == null) {
        break missingId;
      }

      // findViewById searches the whole tree from the root, so each radio button is found whether
      // or not it sits inside this group. The group is checked last.
      id = R.id.a3j;
      RadioGroup radioGroup = rootView.findViewById(id);
      if (radioGroup == null) {
        break missingId;
      }

      // The root goes in twice: once as rootView and once, already cast, as optionsContainer.
      return new RadioGroupBinding2((LinearLayout) rootView, iconView, optionsContainer,
          firstRadioButton, secondRadioButton, thirdRadioButton, radioGroup);
    }
    // Example: if only the third radio button is missing, the icon check and the first two button
    // checks pass, id is R.id.a3e at the break, and the message names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
