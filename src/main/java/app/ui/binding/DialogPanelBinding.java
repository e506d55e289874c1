/*
 * Wraps an inflated dialog-style layout and holds typed references to its root and six named
 * children, so callers never repeat view lookups. Both inflate overloads inflate one fixed layout
 * resource and pass the new root to bind. bind finds each child by ID, stops at the first absent
 * one, and otherwise builds the instance through the private constructor. Every field is final and
 * set once, so a binding reflects the view tree as it stood when bind ran.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.ValneRel.project.mywidget.base.BaseFara419RelativeLayout;
import com.ValneRel.project.mywidget.base.BaseFara419TextView;
import com.farsi.valnerel.R;

public final class DialogPanelBinding implements ViewBinding {
  /**
   * The root is private and reachable only through getRoot, which returns it with its concrete
   * layout type rather than plain View.
   */
  @NonNull
  private final BaseFara419RelativeLayout rootLayout;

  @NonNull
  public final BaseFara419RelativeLayout contentLayout;

  @NonNull
  public final BaseFara419TextView titleText;

  @NonNull
  public final Button positiveButton;

  @NonNull
  public final Button negativeButton;

  @NonNull
  public final BaseFara419TextView messageText;

  @NonNull
  public final BaseFara419RelativeLayout footerLayout;

  private DialogPanelBinding(@NonNull BaseFara419RelativeLayout rootLayout,
      @NonNull BaseFara419RelativeLayout contentLayout, @NonNull BaseFara419TextView titleText,
      @NonNull Button positiveButton, @NonNull Button negativeButton,
      @NonNull BaseFara419TextView messageText, @NonNull BaseFara419RelativeLayout footerLayout) {
    this.rootLayout = rootLayout;
    this.contentLayout = contentLayout;
    this.titleText = titleText;
    this.positiveButton = positiveButton;
    this.negativeButton = negativeButton;
    this.messageText = messageText;
    this.footerLayout = footerLayout;
  }

  @Override
  @NonNull
  public BaseFara419RelativeLayout getRoot() {
    return rootLayout;
  }

  /**
   * Same as inflate(inflater, null, false): the root gets no layout params from a container and is
   * attached nowhere.
   */
  @NonNull
  public static DialogPanelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPanelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false and adding the view by hand keeps the inflated root as the return value,
    // because with true the inflater would return the parent instead. The parent still supplies
    // layout params. Passing attachToParent true requires a non-null parent for the addView call.
    View root = inflater.inflate(R.layout.ec, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPanelBinding bind(@NonNull View rootView) {
    // Look up each child in turn; the first missing one is reported by its resource name.
    int id;
    // id is reassigned before each lookup, so after a break it holds the ID that came back null.
    // For example, if the content layout is found but the title is not, id is R.id.a26 and that
    // resource's name goes into the exception message.
    missingId: {
      id = R.id.x7;
      BaseFara419RelativeLayout contentLayout = rootView.findViewById(R.id.x7);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.a26;
      BaseFara419TextView titleText = rootView.findViewById(R.id.a26);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.a2_;
      Button positiveButton = rootView.findViewById(R.id.a2_);
      if (positiveButton == null) {
        break missingId;
      }

      id = R.id.a2l;
      Button negativeButton = rootView.findViewById(R.id.a2l);
      if (negativeButton == null) {
        break missingId;
      }

      id = R.id.a56;
      BaseFara419TextView messageText = rootView.findViewById(R.id.a56);
      if (messageText == null) {
        break missingId;
      }

      id = R.id.a5v;
      BaseFara419RelativeLayout footerLayout = rootView.findViewById(R.id.a5v);
      if (footerLayout == null) {
        break missingId;
      }

      // The root itself must be of the relative layout type; any other class throws
      // ClassCastException here, after all six children were already found.
      return new DialogPanelBinding((BaseFara419RelativeLayout) rootView, contentLayout, titleText,
          positiveButton, negativeButton, messageText, footerLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
