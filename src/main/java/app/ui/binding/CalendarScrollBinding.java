/*
 * Gives typed access to a layout rooted in a NestedScrollView that holds a MaterialCalendarView
 * and a BaseFara419TextView. Both inflate overloads funnel into bind, which can also wrap an
 * already inflated view. bind resolves the two children in a fixed order. It throws a
 * NullPointerException carrying the resource name of the first id it cannot find; otherwise it
 * returns a binding whose fields are all non-null.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

import com.ValneRel.project.mywidget.base.BaseFara419TextView;
import com.farsi.valnerel.R;
import com.prolificinteractive.materialcalendarview.MaterialCalendarView;

public final class CalendarScrollBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final MaterialCalendarView calendarView;

  @NonNull
  public final BaseFara419TextView titleText;

  private CalendarScrollBinding(@NonNull NestedScrollView rootView,
      @NonNull MaterialCalendarView calendarView, @NonNull BaseFara419TextView titleText) {
    this.rootView = rootView;
    this.calendarView = calendarView;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static CalendarScrollBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CalendarScrollBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to the addView call below, so bind always receives the inflated root and
    // not the parent that LayoutInflater returns when it attaches by itself.
    View root = inflater.inflate(R.layout.dw, parent, false);
    if (attachToParent) {
      // parent must be non-null when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CalendarScrollBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is reported in the exception below.
    int id;
    missingId: {
      id = R.id.ww;
      MaterialCalendarView calendarView = rootView.findViewById(id);
      if (calendarView == null) {
        break missingId;
      }

      // id is reassigned before each lookup, so the message below names the view that was actually
      // missing. If both views are absent, the calendar's id is reported because it is checked
      // first.
      id = R.id.a6y;
      BaseFara419TextView titleText = rootView.findViewById(id);
      if (titleText == null) {
        break missingId;
      }

      // The root must be a NestedScrollView, or this cast throws ClassCastException.
      return new CalendarScrollBinding((NestedScrollView) rootView, calendarView, titleText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
