/*
 * Builds a typed view holder for a layout whose root is a LinearLayout and which holds a CameraX
 * PreviewView, a close button, a title and a content layout. Both inflate overloads end in bind.
 * bind looks each child up by id in a fixed order and either returns a binding with all four views
 * set or throws, naming the first id it could not find. Callers reach the views through the public
 * final fields and the hierarchy through getRoot.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.camera.view.PreviewView;
import androidx.viewbinding.ViewBinding;

import com.ValneRel.project.mywidget.base.BaseFara419RelativeLayout;
import com.ValneRel.project.mywidget.base.BaseFara419TextView;
import com.farsi.valnerel.R;

public final class CameraBinding implements ViewBinding {
   @NonNull
   private final LinearLayout rootView;
   @NonNull
   public final ImageButton closeButton;
   @NonNull
   public final BaseFara419TextView titleView;
   @NonNull
   public final BaseFara419RelativeLayout contentLayout;
   @NonNull
   public final PreviewView previewView;

   /**
    * Private, so every instance comes from bind, which has already checked that each argument is
    * non-null.
    */
   private CameraBinding(
         @NonNull
         LinearLayout rootView,
         @NonNull
         ImageButton closeButton,
         @NonNull
         BaseFara419TextView titleView,
         @NonNull
         BaseFara419RelativeLayout contentLayout,
         @NonNull
         PreviewView previewView
   ) {
      this.rootView = rootView;
      this.closeButton = closeButton;
      this.titleView = titleView;
      this.contentLayout = contentLayout;
      this.previewView = previewView;
   }

   @NonNull
   @Override
   public LinearLayout getRoot() {
      return rootView;
   }

   @NonNull
   public static CameraBinding inflate(@NonNull LayoutInflater inflater) {
      // Inflates with no parent, so the root gets no layout params from a container and is left
      // detached.
      return inflate(inflater, null, false);
   }

   @NonNull
   public static CameraBinding inflate(
         @NonNull
         LayoutInflater inflater,
         @Nullable
         ViewGroup parent,
         boolean attachToParent
   ) {
      // Always passes false so that inflate returns this layout's own root rather than the parent.
      // The parent, when given, only supplies layout params, and attaching is done by hand below.
      View root = inflater.inflate(R.layout.eu, parent, false);
      // With attachToParent true the parent must be non-null, or addView is called on null and
      // throws NullPointerException.
      if (attachToParent) {
         parent.addView(root);
      }
      return bind(root);
   }

   @NonNull
   public static CameraBinding bind(@NonNull View rootView) {
      // Each lookup records its id so the first missing view can be reported by name.
      int id;
      // A break out of this block leaves id holding the lookup that failed. For example, if
      // R.id.vu is found but R.id.a56 is not, the exception names R.id.a56.
      missingId: {
         id = R.id.vu;
         ImageButton closeButton = (ImageButton) rootView.findViewById(id);
         if (closeButton == null) {
            break missingId;
         }

         id = R.id.a56;
         BaseFara419TextView titleView = (BaseFara419TextView) rootView.findViewById(id);
         if (titleView == null) {
            break missingId;
         }

         id = R.id.a58;
         BaseFara419RelativeLayout contentLayout = (BaseFara419RelativeLayout) rootView.findViewById(id);
         if (contentLayout == null) {
            break missingId;
         }

         id = R.id.a_l;
         PreviewView previewView = (PreviewView) rootView.findViewById(id);
         if (previewView == null) {
            break missingId;
         }

         // Reached only when all four lookups succeeded. The cast requires the root itself to be a
         // LinearLayout, else ClassCastException.
         return new CameraBinding((LinearLayout) rootView, closeButton, titleView, contentLayout,
               previewView);
      }
      // getResourceName turns the numeric id into its package:type/entry name for the message. It
      // throws Resources.NotFoundException if the id is unknown to these resources.
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
   }
}
