/*
 * Binds a LinearLayout-rooted screen holding an ImageButton, a RecyclerView, a text view and a
 * relative layout header. inflate inflates the fixed layout and passes it to bind. bind looks up
 * the four children in order, throws naming the first absent ID, and otherwise returns a binding
 * whose fields are all final.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.ValneRel.project.mywidget.base.BaseFara419RelativeLayout;
import com.ValneRel.project.mywidget.base.BaseFara419TextView;
import com.farsi.valnerel.R;

public final class RecyclerListBinding2 implements ViewBinding {
  @NonNull
  private final LinearLayout rootLayout;

  @NonNull
  public final ImageButton backButton;

  /**
   * The binding only locates the RecyclerView. The caller must set a layout manager and an adapter
   * before it shows any items.
   */
  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final BaseFara419TextView titleText;

  @NonNull
  public final BaseFara419RelativeLayout headerLayout;

  private RecyclerListBinding2(@NonNull LinearLayout rootLayout, @NonNull ImageButton backButton,
      @NonNull RecyclerView recyclerView, @NonNull BaseFara419TextView titleText,
      @NonNull BaseFara419RelativeLayout headerLayout) {
    this.rootLayout = rootLayout;
    this.backButton = backButton;
    this.recyclerView = recyclerView;
    this.titleText = titleText;
    this.headerLayout = headerLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static RecyclerListBinding2 inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so there are no container layout params and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RecyclerListBinding2 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false flag keeps the inflated root as the returned view. The manual addView below
    // requires a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.cp, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecyclerListBinding2 bind(@NonNull View rootView) {
    // Look up each child in turn; the first missing one is reported by its resource name.
    int id;
    // id tracks the current lookup. For example, if the back button is found but the RecyclerView
    // is not, id is R.id.a3f at the break, and the message names that ID.
    missingId: {
      id = R.id.vu;
      ImageButton backButton = rootView.findViewById(R.id.vu);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.a3f;
      RecyclerView recyclerView = rootView.findViewById(R.id.a3f);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.a56;
      BaseFara419TextView titleText = rootView.findViewById(R.id.a56);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.a58;
      BaseFara419RelativeLayout headerLayout = rootView.findViewById(R.id.a58);
      if (headerLayout == null) {
        break missingId;
      }

      // The cast requires the root to be a LinearLayout; any other root class throws
      // ClassCastException here.
      return new RecyclerListBinding2((LinearLayout) rootView, backButton, recyclerView, titleText,
          headerLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
