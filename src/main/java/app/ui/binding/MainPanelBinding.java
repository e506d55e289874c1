/*
 * Gives typed access to a LinearLayout-rooted panel with ten children: an ImageView, a
 * DrawLinesView, an ImageButton, five Buttons, a BaseFara419TextView and a
 * BaseFara419RelativeLayout. The inflate overloads build the tree and pass the root to bind, which
 * may also be called directly on an existing root. bind resolves the children one by one in a
 * fixed sequence. The first failed lookup ends binding with a NullPointerException that names that
 * view's id; only when all ten are found does it return a binding.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.ValneRel.project.mywidget.DrawLinesView;
import com.ValneRel.project.mywidget.base.BaseFara419RelativeLayout;
import com.ValneRel.project.mywidget.base.BaseFara419TextView;
import com.farsi.valnerel.R;

public final class MainPanelBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final DrawLinesView drawLinesView;

  @NonNull
  public final ImageButton imageButton;

  /**
   * The five buttons are named only by their position in the lookup order in bind, which follows
   * the ids R.id.wc, wk, wl, wm and wt.
   */
  @NonNull
  public final Button firstButton;

  @NonNull
  public final Button secondButton;

  @NonNull
  public final Button thirdButton;

  @NonNull
  public final Button fourthButton;

  @NonNull
  public final Button fifthButton;

  @NonNull
  public final BaseFara419TextView titleText;

  @NonNull
  public final BaseFara419RelativeLayout containerLayout;

  private MainPanelBinding(@NonNull LinearLayout rootView, @NonNull ImageView imageView,
      @NonNull DrawLinesView drawLinesView, @NonNull ImageButton imageButton,
      @NonNull Button firstButton, @NonNull Button secondButton, @NonNull Button thirdButton,
      @NonNull Button fourthButton, @NonNull Button fifthButton,
      @NonNull BaseFara419TextView titleText,
      @NonNull BaseFara419RelativeLayout containerLayout) {
    this.rootView = rootView;
    this.imageView = imageView;
    this.drawLinesView = drawLinesView;
    this.imageButton = imageButton;
    this.firstButton = firstButton;
    this.secondButton = secondButton;
    this.thirdButton = thirdButton;
    this.fourthButton = fourthButton;
    this.fifthButton = fifthButton;
    this.titleText = titleText;
    this.containerLayout = containerLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MainPanelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MainPanelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater only builds layout params from parent here. Attaching is done by hand below, so
    // bind always gets the panel's own root.
    View root = inflater.inflate(R.layout.a9, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MainPanelBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is reported in the exception below.
    int id;
    missingId: {
      // id is overwritten before every lookup, so when a lookup fails and breaks out, id still
      // holds the id that was not found.
      id = R.id.gk;
      ImageView imageView = rootView.findViewById(id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.gl;
      DrawLinesView drawLinesView = rootView.findViewById(id);
      if (drawLinesView == null) {
        break missingId;
      }

      id = R.id.vu;
      ImageButton imageButton = rootView.findViewById(id);
      if (imageButton == null) {
        break missingId;
      }

      // The buttons are checked in sequence. For example, if the first two exist but the third
      // does not, the break leaves id at R.id.wl and only that name is reported, whatever comes
      // after.
      id = R.id.wc;
      Button firstButton = rootView.findViewById(id);
      if (firstButton == null) {
        break missingId;
      }

      id = R.id.wk;
      Button secondButton = rootView.findViewById(id);
      if (secondButton == null) {
        break missingId;
      }

      id = R.id.wl;
      Button thirdButton = rootView.findViewById(id);
      if (thirdButton == null) {
        break missingId;
      }

      id = R.id.wm;
      Button fourthButton = rootView.findViewById(id);
      if (fourthButton == null) {
        break missingId;
      }

      id = R.id.wt;
      Button fifthButton = rootView.findViewById(id);
      if (fifthButton == null) {
        break missingId;
      }

      id = R.id.a56;
      BaseFara419TextView titleText = rootView.findViewById(id);
      if (titleText == null) {
        break missingId;
      }

      // This last lookup decides the outcome only when all nine earlier children were found.
      id = R.id.a58;
      BaseFara419RelativeLayout containerLayout = rootView.findViewById(id);
      if (containerLayout == null) {
        break missingId;
      }

      // The cast requires a LinearLayout root; any other root type throws ClassCastException.
      return new MainPanelBinding((LinearLayout) rootView, imageView, drawLinesView, imageButton,
          firstButton, secondButton, thirdButton, fourthButton, fifthButton, titleText,
          containerLayout);
    }
    // getResourceName converts the failed id into its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
