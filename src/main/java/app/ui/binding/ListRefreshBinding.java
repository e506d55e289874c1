/*
 * Binds the views of a list screen: back and menu buttons, a ListView, a retry button, a
 * Fara419SimpleSwipeRefreshLayout and a toolbar, all under a BaseFara419RelativeLayout root. Both
 * inflate overloads funnel into bind, which looks up six children by id in field order and throws
 * on the first absent one. The resulting object is immutable, and its public fields give callers
 * direct access to each view without repeated findViewById calls.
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
import com.ValneRel.project.mywidget.base.BaseFara419Button;
import com.ValneRel.project.mywidget.base.BaseFara419RelativeLayout;
import com.farsi.valnerel.R;

public final class ListRefreshBinding implements ViewBinding {

  @NonNull
  private final BaseFara419RelativeLayout rootView;

  @NonNull
  public final ImageButton backButton;

  @NonNull
  public final ImageButton menuButton;

  @NonNull
  public final ListView listView;

  @NonNull
  public final BaseFara419Button retryButton;

  @NonNull
  public final Fara419SimpleSwipeRefreshLayout refreshLayout;

  @NonNull
  public final BaseFara419RelativeLayout toolbar;

  private ListRefreshBinding(@NonNull BaseFara419RelativeLayout rootView,
      @NonNull ImageButton backButton, @NonNull ImageButton menuButton, @NonNull ListView listView,
      @NonNull BaseFara419Button retryButton,
      @NonNull Fara419SimpleSwipeRefreshLayout refreshLayout,
      @NonNull BaseFara419RelativeLayout toolbar) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.menuButton = menuButton;
    this.listView = listView;
    this.retryButton = retryButton;
    this.refreshLayout = refreshLayout;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public BaseFara419RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListRefreshBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attach, so the new tree stays standalone until the
    // caller adds getRoot somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListRefreshBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not forwarded to the inflater. With attachToRoot true the inflater would
    // return the parent instead of the layout's root, and bind would then search and cast the
    // wrong view, so attaching is done by hand with addView.
    View root = inflater.inflate(R.layout.da, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
return bind(root);
  }

  @NonNull
  public static ListRefreshBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one is reported by its resource name.
    int id;
// Each failed check breaks out of this labeled block, skipping the constructor call and landing on
// the error path with id set to the failed lookup.
missingId: {
      id = R.id.w8;
      ImageButton backButton = rootView.findViewById(id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.z0;
      ImageButton menuButton = rootView.findViewById(id);
      if (menuButton == null) {
        break missingId;
      }

      id = R.id.a24;
      ListView listView = rootView.findViewById(id);
      if (listView == null) {
        break missingId;
      }

      id = R.id.a4k;
      BaseFara419Button retryButton = rootView.findViewById(id);
      if (retryButton == null) {
        break missingId;
      }

      id = R.id.a4m;
      Fara419SimpleSwipeRefreshLayout refreshLayout = rootView.findViewById(id);
      if (refreshLayout == null) {
        break missingId;
      }

      // R.id.a58 is also the id the browser binding reads as toolbar and the settings binding as
      // headerLayout. Each lookup searches only the tree under its own rootView.
      id = R.id.a58;
      BaseFara419RelativeLayout toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      // The root must be a BaseFara419RelativeLayout, or this cast throws ClassCastException
      // instead of the missing-view message.
      return new ListRefreshBinding((BaseFara419RelativeLayout) rootView, backButton, menuButton,
          listView, retryButton, refreshLayout, toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
