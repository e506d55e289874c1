/*
 * Collects the views of a remote-control layout: two buttons, a RemoteControlView, a power image
 * button and a Fara419PlayLayout, under a ConstraintLayout root. inflate builds the tree and bind
 * resolves it. bind works through five id lookups plus one cast of the root and stops at the first
 * gap. contentLayout and the private root refer to the same ConstraintLayout instance.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.ValneRel.project.mywidget.remote.RemoteControlView;
import com.renvivio.custom.Fara419PlayLayout;
import com.farsi.valnerel.R;

public final class RemoteControlBinding implements ViewBinding {

  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button firstButton;

  @NonNull
  public final Button secondButton;

  /**
   * Not looked up by id. It is assigned from the bound root, so it is the same object getRoot
   * returns.
   */
  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final RemoteControlView remoteControlView;

  @NonNull
  public final ImageButton powerButton;

  @NonNull
  public final Fara419PlayLayout playLayout;

  private RemoteControlBinding(@NonNull ConstraintLayout rootView, @NonNull Button firstButton,
      @NonNull Button secondButton, @NonNull ConstraintLayout contentLayout,
      @NonNull RemoteControlView remoteControlView, @NonNull ImageButton powerButton,
      @NonNull Fara419PlayLayout playLayout) {
    this.rootView = rootView;
    this.firstButton = firstButton;
    this.secondButton = secondButton;
    this.contentLayout = contentLayout;
    this.remoteControlView = remoteControlView;
    this.powerButton = powerButton;
    this.playLayout = playLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RemoteControlBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to the three-argument form with a null parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RemoteControlBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent true and a null parent, the addView call below throws
    // NullPointerException, so a parent is required whenever attaching.
    View root = inflater.inflate(R.layout.ex, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
return bind(root);
  }

  @NonNull
  public static RemoteControlBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one is reported by its resource name.
    int id;
missingId: {
      id = R.id.cz;
      Button firstButton = rootView.findViewById(id);
      if (firstButton == null) {
        break missingId;
      }

      id = R.id.d1;
      Button secondButton = rootView.findViewById(id);
      if (secondButton == null) {
        break missingId;
      }

      // The cast sits between lookups. A root that is not a ConstraintLayout is reported only
      // after both buttons are found, and as ClassCastException rather than the missing-view
      // message.
      ConstraintLayout contentLayout = (ConstraintLayout) rootView;

      id = R.id.qu;
      RemoteControlView remoteControlView = rootView.findViewById(id);
      if (remoteControlView == null) {
        break missingId;
      }

      // R.id.vu is also the close button's id in the browser binding and the help button's id in
      // the settings binding. Each is resolved within its own tree.
      id = R.id.vu;
      ImageButton powerButton = rootView.findViewById(id);
      if (powerButton == null) {
        break missingId;
      }

      id = R.id.a2h;
      Fara419PlayLayout playLayout = rootView.findViewById(id);
      if (playLayout == null) {
        break missingId;
      }

      return new RemoteControlBinding((ConstraintLayout) rootView, firstButton, secondButton,
          contentLayout, remoteControlView, powerButton, playLayout);
    }
    // getResourceName turns the numeric id back into its resource name for the message; for
    // example, a missing play layout yields the name registered for R.id.a2h.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
