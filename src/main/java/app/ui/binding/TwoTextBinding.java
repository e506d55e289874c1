/*
 * Binds a LinearLayout-rooted layout holding two BaseFara419TextViews and an inner LinearLayout,
 * all exposed as non-null fields. The inflate overloads create the tree and pass its root to bind;
 * bind can also be used on an existing root. Children are looked up in the order first text, inner
 * layout, second text. The first one missing stops binding with a NullPointerException naming its
 * id.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.ValneRel.project.mywidget.base.BaseFara419TextView;
import com.farsi.valnerel.R;

public final class TwoTextBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final BaseFara419TextView titleText;

  /**
   * This is a separate LinearLayout found by id inside the root, not the root that getRoot
   * returns, though both share a type.
   */
  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final BaseFara419TextView subtitleText;

  private TwoTextBinding(@NonNull LinearLayout rootView, @NonNull BaseFara419TextView titleText,
      @NonNull LinearLayout contentLayout, @NonNull BaseFara419TextView subtitleText) {
    this.rootView = rootView;
    this.titleText = titleText;
    this.contentLayout = contentLayout;
    this.subtitleText = subtitleText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TwoTextBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TwoTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater does not attach the view, so the returned value is always the root; any
    // attaching happens next.
    View root = inflater.inflate(R.layout.d5, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TwoTextBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is reported in the exception below.
    int id;
    missingId: {
      id = R.id.w_;
      BaseFara419TextView titleText = rootView.findViewById(id);
      if (titleText == null) {
        break missingId;
      }

      // id now holds R.id.a11. If the inner layout is missing, the message names it even though
      // the text view before it was found.
      id = R.id.a11;
      LinearLayout contentLayout = rootView.findViewById(id);
      if (contentLayout == null) {
        break missingId;
      }

      // The second text view is checked last, so its id is reported only when both earlier lookups
      // succeeded.
      id = R.id.a7c;
      BaseFara419TextView subtitleText = rootView.findViewById(id);
      if (subtitleText == null) {
        break missingId;
      }

      // The cast requires a LinearLayout root; any other root type throws ClassCastException.
      return new TwoTextBinding((LinearLayout) rootView, titleText, contentLayout, subtitleText);
    }
    // getResourceName turns the failed id into a readable resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
