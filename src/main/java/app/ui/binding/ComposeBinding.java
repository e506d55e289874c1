/*
 * Holds the eleven required child views of a LinearLayout-rooted layout: two relative layouts,
 * three EditTexts, an image button, a plain button and four text views. inflate always detaches,
 * optionally attaches by hand, and then hands the root to bind. bind resolves the ids one by one
 * in the order listed and stops at the first absent one. A successful bind therefore guarantees
 * that every field is non-null, so callers can use the views without null checks. The only failure
 * paths are that exception and a ClassCastException when a found view, or the root, has a
 * different class than its field.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.ValneRel.project.mywidget.base.BaseFara419RelativeLayout;
import com.ValneRel.project.mywidget.base.BaseFara419TextView;
import com.farsi.valnerel.R;

public final class ComposeBinding implements ViewBinding {
   @NonNull
   private final LinearLayout rootView;
   @NonNull
   public final BaseFara419RelativeLayout headerLayout;
   @NonNull
   public final EditText searchInput;
   @NonNull
   public final ImageButton actionButton;
   @NonNull
   public final Button confirmButton;
   @NonNull
   public final BaseFara419TextView titleView;
   @NonNull
   public final BaseFara419TextView subtitleView;
   @NonNull
   public final BaseFara419TextView captionView;
   @NonNull
   public final EditText firstInput;
   @NonNull
   public final EditText secondInput;
   @NonNull
   public final BaseFara419TextView footerView;
   @NonNull
   public final BaseFara419RelativeLayout footerLayout;

   /**
    * Private; reached only from bind after every lookup has returned a view.
    */
   private ComposeBinding(
         @NonNull
         LinearLayout rootView,
         @NonNull
         BaseFara419RelativeLayout headerLayout,
         @NonNull
         EditText searchInput,
         @NonNull
         ImageButton actionButton,
         @NonNull
         Button confirmButton,
         @NonNull
         BaseFara419TextView titleView,
         @NonNull
         BaseFara419TextView subtitleView,
         @NonNull
         BaseFara419TextView captionView,
         @NonNull
         EditText firstInput,
         @NonNull
         EditText secondInput,
         @NonNull
         BaseFara419TextView footerView,
         @NonNull
         BaseFara419RelativeLayout footerLayout
   ) {
      this.rootView = rootView;
      this.headerLayout = headerLayout;
      this.searchInput = searchInput;
      this.actionButton = actionButton;
      this.confirmButton = confirmButton;
      this.titleView = titleView;
      this.subtitleView = subtitleView;
      this.captionView = captionView;
      this.firstInput = firstInput;
      this.secondInput = secondInput;
      this.footerView = footerView;
      this.footerLayout = footerLayout;
   }

   @NonNull
   @Override
   public LinearLayout getRoot() {
      // Narrows the ViewBinding return type to LinearLayout, so callers can use layout-specific
      // methods without a cast.
      return rootView;
   }

   @NonNull
   public static ComposeBinding inflate(@NonNull LayoutInflater inflater) {
      // Convenience form: no parent, so no container layout params and no attachment.
      return inflate(inflater, null, false);
   }

   @NonNull
   public static ComposeBinding inflate(
         @NonNull
         LayoutInflater inflater,
         @Nullable
         ViewGroup parent,
         boolean attachToParent
   ) {
      // false keeps inflate returning this layout's root even when a parent is passed. The parent
      // only informs layout params here.
      View root = inflater.inflate(R.layout.bq, parent, false);
      // Attachment happens after inflation, so the view is added to the parent before bind runs;
      // bind does not depend on that. A null parent with true fails with NullPointerException at
      // addView.
      if (attachToParent) {
         parent.addView(root);
      }
      return bind(root);
   }

   @NonNull
   public static ComposeBinding bind(@NonNull View rootView) {
      // Each lookup records its id so the first missing view can be reported by name.
      int id;
      // Lookups run in field order, and id is overwritten before each one. When a break fires, id
      // is exactly the one that came back null. For example, if R.id.re, R.id.vr and R.id.vu
      // resolve but R.id.w7 does not, the thrown message names R.id.w7 and the later seven ids are
      // never looked up.
      missingId: {
         id = R.id.re;
         BaseFara419RelativeLayout headerLayout = (BaseFara419RelativeLayout) rootView.findViewById(id);
         if (headerLayout == null) {
            break missingId;
         }

         id = R.id.vr;
         // findViewById searches the root and its descendants. Each cast fails with
         // ClassCastException, not the missing-view message, if the id exists but the view is of
         // another class.
         EditText searchInput = (EditText) rootView.findViewById(id);
         if (searchInput == null) {
            break missingId;
         }

         id = R.id.vu;
         ImageButton actionButton = (ImageButton) rootView.findViewById(id);
         if (actionButton == null) {
            break missingId;
         }

         id = R.id.w7;
         Button confirmButton = (Button) rootView.findViewById(id);
         if (confirmButton == null) {
            break missingId;
         }

         id = R.id.y1;
         BaseFara419TextView titleView = (BaseFara419TextView) rootView.findViewById(id);
         if (titleView == null) {
            break missingId;
         }

         id = R.id.y4;
         BaseFara419TextView subtitleView = (BaseFara419TextView) rootView.findViewById(id);
         if (subtitleView == null) {
            break missingId;
         }

         id = R.id.y5;
         BaseFara419TextView captionView = (BaseFara419TextView) rootView.findViewById(id);
         if (captionView == null) {
            break missingId;
         }

         id = R.id.a2a;
         EditText firstInput = (EditText) rootView.findViewById(id);
         if (firstInput == null) {
            break missingId;
         }

         id = R.id.a2d;
         EditText secondInput = (EditText) rootView.findViewById(id);
         if (secondInput == null) {
            break missingId;
         }

         id = R.id.a56;
         BaseFara419TextView footerView = (BaseFara419TextView) rootView.findViewById(id);
         if (footerView == null) {
            break missingId;
         }

         id = R.id.a58;
         BaseFara419RelativeLayout footerLayout = (BaseFara419RelativeLayout) rootView.findViewById(id);
         if (footerLayout == null) {
            break missingId;
         }

         // Every one of the eleven locals is non-null here, since any null broke out of the block
         // before this point.
         return new ComposeBinding((LinearLayout) rootView, headerLayout, searchInput, actionButton,
               confirmButton, titleView, subtitleView, captionView, firstInput, secondInput,
               footerView, footerLayout);
      }
      // Only reached through a break. The resource name is resolved from the root's own Resources,
      // so the message reads as a package:type/entry name rather than a bare integer.
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
   }
}
