/*
 * Holds typed references to the views of one inflated layout: a close button, a progress bar, a
 * title text, a toolbar and a WebView under a BaseFara419RelativeLayout root. Both inflate
 * overloads end in bind, which resolves each child by id and builds the instance only when all
 * five are found. Fields are final and set once in the private constructor, so a binding keeps
 * pointing at the same views for its whole life.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageButton;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.ValneRel.project.mywidget.base.BaseFara419RelativeLayout;
import com.ValneRel.project.mywidget.base.BaseFara419TextView;
import com.farsi.valnerel.R;

public final class BrowserBinding implements ViewBinding {

  /**
   * The view passed to bind, cast to the layout's root type; getRoot hands it back unchanged.
   */
  @NonNull
  private final BaseFara419RelativeLayout rootView;

  @NonNull
  public final ImageButton closeButton;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final BaseFara419TextView titleView;

  @NonNull
  public final BaseFara419RelativeLayout toolbar;

  @NonNull
  public final WebView webView;

  private BrowserBinding(@NonNull BaseFara419RelativeLayout rootView,
      @NonNull ImageButton closeButton, @NonNull ProgressBar progressBar,
      @NonNull BaseFara419TextView titleView, @NonNull BaseFara419RelativeLayout toolbar,
      @NonNull WebView webView) {
    this.rootView = rootView;
    this.closeButton = closeButton;
    this.progressBar = progressBar;
    this.titleView = titleView;
    this.toolbar = toolbar;
    this.webView = webView;
  }

  @Override
  @NonNull
  public BaseFara419RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attachment, so the caller must add getRoot to a hierarchy
   * itself.
   */
  @NonNull
  public static BrowserBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BrowserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent is passed only so the root's layout params are built for it. When attachToParent is
    // true, parent must be non-null or the addView call below throws NullPointerException.
    View root = inflater.inflate(R.layout.ci, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
return bind(root);
  }

  @NonNull
  public static BrowserBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one is reported by its resource name.
    int id;
missingId: {
      id = R.id.vu;
      ImageButton closeButton = rootView.findViewById(id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.a2m;
      ProgressBar progressBar = rootView.findViewById(id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.a56;
      BaseFara419TextView titleView = rootView.findViewById(id);
      if (titleView == null) {
        break missingId;
      }

      id = R.id.a58;
      BaseFara419RelativeLayout toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.a7t;
      WebView webView = rootView.findViewById(id);
      if (webView == null) {
        break missingId;
      }

      // The root must be a BaseFara419RelativeLayout. A root of another type fails here with
      // ClassCastException, but only after all five lookups have succeeded.
      return new BrowserBinding((BaseFara419RelativeLayout) rootView, closeButton, progressBar,
          titleView, toolbar, webView);
    }
    // id still holds the lookup that failed. For example, if the progress bar is absent, the break
    // leaves id at R.id.a2m and that resource's name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
