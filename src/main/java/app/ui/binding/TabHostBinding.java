/*
 * Binds a layout whose FrameLayout root contains one Fara419MyFragmentTabLayout. inflate inflates
 * the layout, optionally adds it to a parent and calls bind on the root. bind also accepts a root
 * inflated elsewhere, finds the tab layout by id, and throws a NullPointerException naming that id
 * when it is absent.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.ValneRel.project.mywidget.tabHost.Fara419MyFragmentTabLayout;
import com.farsi.valnerel.R;

public final class TabHostBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final Fara419MyFragmentTabLayout tabLayout;

  private TabHostBinding(@NonNull FrameLayout rootView,
      @NonNull Fara419MyFragmentTabLayout tabLayout) {
    this.rootView = rootView;
    this.tabLayout = tabLayout;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TabHostBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent leaves the root unattached, without parent-based layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TabHostBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only to shape layout params; attaching is done below so the value
    // passed to bind is the layout's own root.
    View root = inflater.inflate(R.layout.cc, parent, false);
    if (attachToParent) {
      // Throws if attachToParent is true while parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TabHostBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is reported in the exception below.
    int id;
    missingId: {
      id = R.id.a4y;
      Fara419MyFragmentTabLayout tabLayout = rootView.findViewById(id);
      if (tabLayout == null) {
        break missingId;
      }

      // The root must be a FrameLayout, or this cast throws ClassCastException.
      return new TabHostBinding((FrameLayout) rootView, tabLayout);
    }
    // Only the break reaches here. The id of the tab layout is converted to its resource name for
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
