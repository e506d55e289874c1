/*
 * Binds a layout whose root is a BaseFara419RelativeLayout and which has eight required children:
 * an image button, a button, five text views and another BaseFara419RelativeLayout. The inflate
 * overloads produce a detached root, optionally add it to a parent, and delegate to bind. bind
 * walks the ids in a fixed order. It throws as soon as one is absent, reporting that id by
 * resource name, or it builds the binding with all views set.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.ValneRel.project.mywidget.base.BaseFara419RelativeLayout;
import com.ValneRel.project.mywidget.base.BaseFara419TextView;
import com.farsi.valnerel.R;

public final class DetailBinding implements ViewBinding {
   @NonNull
   private final BaseFara419RelativeLayout rootLayout;
   @NonNull
   public final ImageButton backButton;
   @NonNull
   public final BaseFara419TextView titleView;
   @NonNull
   public final BaseFara419TextView subtitleView;
   @NonNull
   public final Button actionButton;
   @NonNull
   public final BaseFara419TextView infoView;
   @NonNull
   public final BaseFara419TextView detailView;
   @NonNull
   public final BaseFara419TextView footerView;
   @NonNull
   public final BaseFara419RelativeLayout contentLayout;

   /**
    * Private; instances exist only after bind has found all eight views.
    */
   private DetailBinding(
         @NonNull
         BaseFara419RelativeLayout rootLayout,
         @NonNull
         ImageButton backButton,
         @NonNull
         BaseFara419TextView titleView,
         @NonNull
         BaseFara419TextView subtitleView,
         @NonNull
         Button actionButton,
         @NonNull
         BaseFara419TextView infoView,
         @NonNull
         BaseFara419TextView detailView,
         @NonNull
         BaseFara419TextView footerView,
         @NonNull
         BaseFara419RelativeLayout contentLayout
   ) {
      this.rootLayout = rootLayout;
      this.backButton = backButton;
      this.titleView = titleView;
      this.subtitleView = subtitleView;
      this.actionButton = actionButton;
      this.infoView = infoView;
      this.detailView = detailView;
      this.footerView = footerView;
      this.contentLayout = contentLayout;
   }

   @NonNull
   @Override
   public BaseFara419RelativeLayout getRoot() {
      // Returns the same root object that was passed to bind, typed as its layout class rather
      // than plain View.
      return rootLayout;
   }

   @NonNull
   public static DetailBinding inflate(@NonNull LayoutInflater inflater) {
      // Inflates with no parent, so no container layout params are applied and nothing is
      // attached.
      return inflate(inflater, null, false);
   }

   @NonNull
   public static DetailBinding inflate(
         @NonNull
         LayoutInflater inflater,
         @Nullable
         ViewGroup parent,
         boolean attachToParent
   ) {
      // attachToRoot is fixed to false so the returned view is always this layout's root. The
      // optional parent only shapes its layout params before the manual attach below.
      View root = inflater.inflate(R.layout.br, parent, false);
      // A true flag with a null parent reaches addView on null and throws NullPointerException.
      if (attachToParent) {
         parent.addView(root);
      }
      return bind(root);
   }

   @NonNull
   public static DetailBinding bind(@NonNull View rootView) {
      // Each lookup records its id so the first missing view can be reported by name.
      int id;
      // The label lets every lookup share one error path. The first null breaks out with id still
      // set to the failing lookup. For instance, if R.id.vu, R.id.xo and R.id.y_ are found but
      // R.id.a25 is not, the exception names R.id.a25 and the lookups after it are skipped.
      missingId: {
         id = R.id.vu;
         ImageButton backButton = (ImageButton) rootView.findViewById(id);
         if (backButton == null) {
            break missingId;
         }

         id = R.id.xo;
         BaseFara419TextView titleView = (BaseFara419TextView) rootView.findViewById(id);
         if (titleView == null) {
            break missingId;
         }

         id = R.id.y_;
         BaseFara419TextView subtitleView = (BaseFara419TextView) rootView.findViewById(id);
         if (subtitleView == null) {
            break missingId;
         }

         id = R.id.a25;
         // Button is cast here while the back control is cast to ImageButton. A view with the
         // right id but the wrong class throws ClassCastException instead of the missing-view
         // message.
         Button actionButton = (Button) rootView.findViewById(id);
         if (actionButton == null) {
            break missingId;
         }

         id = R.id.a28;
         BaseFara419TextView infoView = (BaseFara419TextView) rootView.findViewById(id);
         if (infoView == null) {
            break missingId;
         }

         id = R.id.a2f;
         BaseFara419TextView detailView = (BaseFara419TextView) rootView.findViewById(id);
         if (detailView == null) {
            break missingId;
         }

         id = R.id.a56;
         BaseFara419TextView footerView = (BaseFara419TextView) rootView.findViewById(id);
         if (footerView == null) {
            break missingId;
         }

         id = R.id.a58;
         BaseFara419RelativeLayout contentLayout = (BaseFara419RelativeLayout) rootView.findViewById(id);
         if (contentLayout == null) {
            break missingId;
         }

         // Reached only with all eight locals non-null. The cast requires the root itself to be a
         // BaseFara419RelativeLayout.
         return new DetailBinding((BaseFara419RelativeLayout) rootView, backButton, titleView,
               subtitleView, actionButton, infoView, detailView, footerView, contentLayout);
      }
      // Converts the failing numeric id to its package:type/entry name. An id that these resources
      // do not know makes getResourceName throw Resources.NotFoundException instead.
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
   }
}
