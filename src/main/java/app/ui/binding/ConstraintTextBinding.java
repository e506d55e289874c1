/*
 * Binds a ConstraintLayout-rooted layout to six required child views: one image button, one image
 * view and four custom text views, all exposed as final fields. Callers either inflate the layout
 * with inflate or inflateWithParent, which both end in bind, or pass an already inflated view
 * straight to bind. bind looks up the children in a fixed order and throws an exception naming the
 * first one that is absent, so a binding it returns never holds a null view.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.ValneRel.project.mywidget.base.BaseFara419TextView;
import com.farsi.valnerel.R;

public final class ConstraintTextBinding implements ViewBinding {
   /**
    * Returned by getRoot; bind casts the view it is given to ConstraintLayout, so a root of
    * another type throws ClassCastException.
    */
   @NonNull
   private final ConstraintLayout rootView;
   @NonNull
   public final ImageButton button;
   @NonNull
   public final ImageView iconImageView;
   @NonNull
   public final BaseFara419TextView line1TextView;
   @NonNull
   public final BaseFara419TextView line2TextView;
   @NonNull
   public final BaseFara419TextView line3TextView;
   @NonNull
   public final BaseFara419TextView line4TextView;

   /**
    * Private, so an instance comes only from bind, after every lookup has succeeded.
    */
   private ConstraintTextBinding(@NonNull ConstraintLayout rootView, @NonNull ImageButton button, @NonNull ImageView iconImageView, @NonNull BaseFara419TextView line1TextView, @NonNull BaseFara419TextView line2TextView, @NonNull BaseFara419TextView line3TextView, @NonNull BaseFara419TextView line4TextView) {
      this.rootView = rootView;
      this.button = button;
      this.iconImageView = iconImageView;
      this.line1TextView = line1TextView;
      this.line2TextView = line2TextView;
      this.line3TextView = line3TextView;
      this.line4TextView = line4TextView;
   }

   @NonNull
   public static ConstraintTextBinding bind(@NonNull View rootView) {
      // id is set before each lookup, so when a lookup returns null the code after the nesting
      // reports exactly that view; if the button and icon are found but line1TextView is not, id
      // holds R.id.a62 at the throw.
      int id = R.id.yv;
      ImageButton button = (ImageButton)rootView.findViewById(R.id.yv);
      if (button != null) {
         id = R.id.z2;
         ImageView iconImageView = (ImageView)rootView.findViewById(R.id.z2);
         if (iconImageView != null) {
            id = R.id.a62;
            BaseFara419TextView line1TextView = (BaseFara419TextView)rootView.findViewById(R.id.a62);
            if (line1TextView != null) {
               id = R.id.a6h;
               BaseFara419TextView line2TextView = (BaseFara419TextView)rootView.findViewById(R.id.a6h);
               if (line2TextView != null) {
                  id = R.id.a6o;
                  BaseFara419TextView line3TextView = (BaseFara419TextView)rootView.findViewById(R.id.a6o);
                  if (line3TextView != null) {
                     id = R.id.a7d;
                     BaseFara419TextView line4TextView = (BaseFara419TextView)rootView.findViewById(R.id.a7d);
                     if (line4TextView != null) {
                        return new ConstraintTextBinding((ConstraintLayout)rootView, button, iconImageView, line1TextView, line2TextView, line3TextView, line4TextView);
                     }
                  }
               }
            }
         }
      }

      // Reached only when one of the six lookups returned null; getResourceName turns the numeric
      // id into its resource name for the message.
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
   }

   @NonNull
   public static ConstraintTextBinding inflate(@NonNull LayoutInflater inflater) {
      // With no parent, the inflated root gets no layout params from a container.
      return inflateWithParent(inflater, (ViewGroup)null, false);
   }

   @NonNull
   public static ConstraintTextBinding inflateWithParent(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToParent) {
      // Inflating with attachToParent false returns the view itself rather than the parent, while
      // root still supplies layout params; attaching is done by addView instead, which needs a
      // non-null root whenever attachToParent is true.
      View rootView = inflater.inflate(R.layout.dk, root, false);
      if (attachToParent) {
         root.addView(rootView);
      }

      return bind(rootView);
   }

   @Override
   @NonNull
   public ConstraintLayout getRoot() {
      return this.rootView;
   }
}
