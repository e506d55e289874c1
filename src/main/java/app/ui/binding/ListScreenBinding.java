/*
 * Binds a screen whose root is a BaseFara419RelativeLayout. It holds an ImageButton, a ListView, a
 * nested panel wrapped as a TimePickerBinding2, a BaseFara419TextView, a
 * Fara419SimpleSwipeRefreshLayout and a second BaseFara419RelativeLayout. Both inflate overloads
 * finish in bind. bind walks the children in a fixed order and builds the nested binding from the
 * found panel view. It then returns a binding with all fields set, or throws a
 * NullPointerException naming the first id it could not find.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.ValneRel.project.mywidget.Fara419SimpleSwipeRefreshLayout;
import com.ValneRel.project.mywidget.base.BaseFara419RelativeLayout;
import com.ValneRel.project.mywidget.base.BaseFara419TextView;
import com.farsi.valnerel.R;

public final class ListScreenBinding implements ViewBinding {
  @NonNull
  private final BaseFara419RelativeLayout rootView;

  @NonNull
  public final ImageButton imageButton;

  @NonNull
  public final ListView listView;

  /**
   * Unlike the other fields, this holds a binding object rather than a view; its own fields give
   * access to the panel's children.
   */
  @NonNull
  public final TimePickerBinding2 innerPanel;

  @NonNull
  public final BaseFara419TextView titleText;

  @NonNull
  public final Fara419SimpleSwipeRefreshLayout swipeRefreshLayout;

  @NonNull
  public final BaseFara419RelativeLayout containerLayout;

  private ListScreenBinding(@NonNull BaseFara419RelativeLayout rootView,
      @NonNull ImageButton imageButton, @NonNull ListView listView,
      @NonNull TimePickerBinding2 innerPanel, @NonNull BaseFara419TextView titleText,
      @NonNull Fara419SimpleSwipeRefreshLayout swipeRefreshLayout,
      @NonNull BaseFara419RelativeLayout containerLayout) {
    this.rootView = rootView;
    this.imageButton = imageButton;
    this.listView = listView;
    this.innerPanel = innerPanel;
    this.titleText = titleText;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.containerLayout = containerLayout;
  }

  @Override
  @NonNull
  public BaseFara419RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListScreenBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed for layout params only; attaching is done below so bind gets the
    // inflated root.
    View root = inflater.inflate(R.layout.bm, parent, false);
    if (attachToParent) {
      // Requires a non-null parent when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListScreenBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is reported in the exception below.
    int id;
    missingId: {
      // Lookups run in the order button, list, panel, text, refresh layout, container. When
      // several views are missing, the earliest in that order is the one reported.
      id = R.id.vu;
      ImageButton imageButton = rootView.findViewById(id);
      if (imageButton == null) {
        break missingId;
      }

      id = R.id.a24;
      ListView listView = rootView.findViewById(id);
      if (listView == null) {
        break missingId;
      }

      // The panel is first fetched as a plain View, because it is only used as the root passed to
      // TimePickerBinding2.bind.
      id = R.id.a48;
      View innerPanel = rootView.findViewById(id);
      if (innerPanel == null) {
        break missingId;
      }
      // The nested binding is built before the remaining ids are checked. Whatever
      // TimePickerBinding2.bind does with a bad panel happens before the text, refresh and
      // container lookups run.
      TimePickerBinding2 binding_innerPanel = TimePickerBinding2.bind(innerPanel);

      id = R.id.a4k;
      BaseFara419TextView titleText = rootView.findViewById(id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.a4m;
      Fara419SimpleSwipeRefreshLayout swipeRefreshLayout = rootView.findViewById(id);
      if (swipeRefreshLayout == null) {
        break missingId;
      }

      // The container is checked last. For example, with every other view present and this one
      // absent, id stays R.id.a58 and its name appears in the message.
      id = R.id.a58;
      BaseFara419RelativeLayout containerLayout = rootView.findViewById(id);
      if (containerLayout == null) {
        break missingId;
      }

      // The root must be a BaseFara419RelativeLayout, or this cast throws ClassCastException.
      return new ListScreenBinding((BaseFara419RelativeLayout) rootView, imageButton, listView,
          binding_innerPanel, titleText, swipeRefreshLayout, containerLayout);
    }
    // Only the break paths reach here, with id left at the failed lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
