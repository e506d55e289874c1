/*
 * Binds a LinearLayout-rooted panel holding a ListView, an ImageButton, a BaseFara419TextView and
 * a BaseFara419RelativeLayout, and exposes each one as a non-null field. Both inflate overloads
 * end in bind. bind checks the four children in a fixed order, so the first missing one decides
 * the id reported in the thrown NullPointerException. Callers can also pass bind a root inflated
 * elsewhere, as long as it is a LinearLayout containing all four ids.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.ValneRel.project.mywidget.base.BaseFara419RelativeLayout;
import com.ValneRel.project.mywidget.base.BaseFara419TextView;
import com.farsi.valnerel.R;

public final class ListPanelBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ListView listView;

  @NonNull
  public final ImageButton imageButton;

  @NonNull
  public final BaseFara419TextView titleText;

  @NonNull
  public final BaseFara419RelativeLayout containerLayout;

  private ListPanelBinding(@NonNull LinearLayout rootView, @NonNull ListView listView,
      @NonNull ImageButton imageButton, @NonNull BaseFara419TextView titleText,
      @NonNull BaseFara419RelativeLayout containerLayout) {
    this.rootView = rootView;
    this.listView = listView;
    this.imageButton = imageButton;
    this.titleText = titleText;
    this.containerLayout = containerLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListPanelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListPanelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching keeps the returned view the panel's root; the optional attach
    // happens next, by hand.
    View root = inflater.inflate(R.layout.bn, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true throws here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListPanelBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is reported in the exception below.
    int id;
    missingId: {
      // Each step stores its id in id before the lookup. For example, if the list and button are
      // found but the text view is missing, the break leaves id at R.id.a56 and that name goes
      // into the message.
      id = R.id.l3;
      ListView listView = rootView.findViewById(id);
      if (listView == null) {
        break missingId;
      }

      id = R.id.vu;
      ImageButton imageButton = rootView.findViewById(id);
      if (imageButton == null) {
        break missingId;
      }

      id = R.id.a56;
      BaseFara419TextView titleText = rootView.findViewById(id);
      if (titleText == null) {
        break missingId;
      }

      // The container is checked last, so its id is reported only when the other three were all
      // found.
      id = R.id.a58;
      BaseFara419RelativeLayout containerLayout = rootView.findViewById(id);
      if (containerLayout == null) {
        break missingId;
      }

      // The cast requires a LinearLayout root; any other type throws ClassCastException.
      return new ListPanelBinding((LinearLayout) rootView, listView, imageButton, titleText,
          containerLayout);
    }
    // getResourceName turns the numeric id into its resource name, so the message identifies the
    // view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
