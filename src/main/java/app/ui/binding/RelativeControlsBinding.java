/*
 * Binds a layout rooted in a custom relative layout that holds an ImageButton, a Button, three
 * text views and a nested relative layout. inflate inflates the fixed layout resource and hands
 * the root to bind. bind resolves the six children in sequence and stops at the first missing one
 * with a NullPointerException carrying its resource name. Otherwise it returns a binding whose
 * final fields keep those references for the caller.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.ValneRel.project.mywidget.base.BaseFara419RelativeLayout;
import com.ValneRel.project.mywidget.base.BaseFara419TextView;
import com.farsi.valnerel.R;

public final class RelativeControlsBinding implements ViewBinding {
  /**
   * Kept private; getRoot returns it with its concrete relative layout type instead of View.
   */
  @NonNull
  private final BaseFara419RelativeLayout rootLayout;

  @NonNull
  public final ImageButton closeButton;

  @NonNull
  public final Button actionButton;

  @NonNull
  public final BaseFara419TextView titleText;

  @NonNull
  public final BaseFara419RelativeLayout contentLayout;

  @NonNull
  public final BaseFara419TextView subtitleText;

  @NonNull
  public final BaseFara419TextView footerText;

  private RelativeControlsBinding(@NonNull BaseFara419RelativeLayout rootLayout,
      @NonNull ImageButton closeButton, @NonNull Button actionButton,
      @NonNull BaseFara419TextView titleText, @NonNull BaseFara419RelativeLayout contentLayout,
      @NonNull BaseFara419TextView subtitleText, @NonNull BaseFara419TextView footerText) {
    this.rootLayout = rootLayout;
    this.closeButton = closeButton;
    this.actionButton = actionButton;
    this.titleText = titleText;
    this.contentLayout = contentLayout;
    this.subtitleText = subtitleText;
    this.footerText = footerText;
  }

  @Override
  @NonNull
  public BaseFara419RelativeLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static RelativeControlsBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and false, so the root is neither given container layout params
    // nor attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RelativeControlsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With false, the inflater returns the inflated root rather than the parent, which is what
    // bind needs. Attachment is done by hand and requires parent to be non-null when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.c0, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RelativeControlsBinding bind(@NonNull View rootView) {
    // Look up each child in turn; the first missing one is reported by its resource name.
    int id;
    // id is updated before each lookup, so after a break it names the view that was missing. For
    // example, if the first three lookups succeed and the content layout is absent, id is R.id.a58
    // and the message carries its resource name. Later IDs are never checked in that case.
    missingId: {
      id = R.id.vu;
      // findViewById searches the whole subtree, and its generic result is cast on assignment. A
      // view of another class at this ID throws ClassCastException rather than counting as
      // missing.
      ImageButton closeButton = rootView.findViewById(R.id.vu);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.vx;
      Button actionButton = rootView.findViewById(R.id.vx);
      if (actionButton == null) {
        break missingId;
      }

      id = R.id.a56;
      BaseFara419TextView titleText = rootView.findViewById(R.id.a56);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.a58;
      BaseFara419RelativeLayout contentLayout = rootView.findViewById(R.id.a58);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.a6t;
      BaseFara419TextView subtitleText = rootView.findViewById(R.id.a6t);
      if (subtitleText == null) {
        break missingId;
      }

      id = R.id.a9s;
      BaseFara419TextView footerText = rootView.findViewById(R.id.a9s);
      if (footerText == null) {
        break missingId;
      }

      // The root must itself be the relative layout type, or this cast throws ClassCastException.
      return new RelativeControlsBinding((BaseFara419RelativeLayout) rootView, closeButton,
          actionButton, titleText, contentLayout, subtitleText, footerText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
