/*
 * Binds a LinearLayout-rooted layout holding two ImageViews, a Button and a text view, and gives
 * callers typed, final references to them. inflate inflates the fixed layout and passes the root
 * to bind. bind resolves the four children in order, throws a NullPointerException naming the
 * first absent ID, and otherwise builds the binding.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.ValneRel.project.mywidget.base.BaseFara419TextView;
import com.farsi.valnerel.R;

public final class ImageLabelBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootLayout;

  @NonNull
  public final ImageView iconImage;

  @NonNull
  public final ImageView logoImage;

  @NonNull
  public final Button actionButton;

  @NonNull
  public final BaseFara419TextView labelText;

  private ImageLabelBinding(@NonNull LinearLayout rootLayout, @NonNull ImageView iconImage,
      @NonNull ImageView logoImage, @NonNull Button actionButton,
      @NonNull BaseFara419TextView labelText) {
    this.rootLayout = rootLayout;
    this.iconImage = iconImage;
    this.logoImage = logoImage;
    this.actionButton = actionButton;
    this.labelText = labelText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static ImageLabelBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflate(inflater, null, false), so there are no parent layout params and no
    // attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ImageLabelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false flag makes the inflater return the new root rather than the parent. Attaching
    // happens below only when asked, and then parent must not be null.
    View root = inflater.inflate(R.layout.di, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ImageLabelBinding bind(@NonNull View rootView) {
    // Look up each child in turn; the first missing one is reported by its resource name.
    int id;
    // Lookups run in field order, and one miss skips the rest. Only the first absent ID is ever
    // reported, even when several are missing.
    missingId: {
      id = R.id.z_;
      ImageView iconImage = rootView.findViewById(R.id.z_);
      if (iconImage == null) {
        break missingId;
      }

      id = R.id.za;
      ImageView logoImage = rootView.findViewById(R.id.za);
      if (logoImage == null) {
        break missingId;
      }

      id = R.id.zd;
      Button actionButton = rootView.findViewById(R.id.zd);
      if (actionButton == null) {
        break missingId;
      }

      id = R.id.a4f;
      BaseFara419TextView labelText = rootView.findViewById(R.id.a4f);
      if (labelText == null) {
        break missingId;
      }

      // rootView must itself be a LinearLayout, or this cast throws ClassCastException.
      return new ImageLabelBinding((LinearLayout) rootView, iconImage, logoImage, actionButton,
          labelText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
