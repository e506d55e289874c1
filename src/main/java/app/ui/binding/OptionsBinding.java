/*
 * Binds a LinearLayout-rooted form layout with ten required children: an image button, a button,
 * three check boxes, three text inputs, a text view and a relative layout. Both inflate overloads
 * produce the root detached, attach it by hand if asked, and pass it to bind. bind resolves the
 * ten ids in a fixed order and stops at the first one that is absent, throwing with its resource
 * name. On success every public field is non-null.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.ValneRel.project.mywidget.base.BaseFara419RelativeLayout;
import com.ValneRel.project.mywidget.base.BaseFara419TextView;
import com.farsi.valnerel.R;

public final class OptionsBinding implements ViewBinding {
   @NonNull
   private final LinearLayout rootView;
   @NonNull
   public final ImageButton closeButton;
   @NonNull
   public final Button submitButton;
   @NonNull
   public final CheckBox firstCheckBox;
   @NonNull
   public final CheckBox secondCheckBox;
   @NonNull
   public final CheckBox thirdCheckBox;
   @NonNull
   public final EditText nameInput;
   @NonNull
   public final EditText emailInput;
   @NonNull
   public final EditText phoneInput;
   @NonNull
   public final BaseFara419TextView titleView;
   @NonNull
   public final BaseFara419RelativeLayout contentLayout;

   /**
    * Private; bind is the only caller and has null-checked every view it passes.
    */
   private OptionsBinding(
         @NonNull
         LinearLayout rootView,
         @NonNull
         ImageButton closeButton,
         @NonNull
         Button submitButton,
         @NonNull
         CheckBox firstCheckBox,
         @NonNull
         CheckBox secondCheckBox,
         @NonNull
         CheckBox thirdCheckBox,
         @NonNull
         EditText nameInput,
         @NonNull
         EditText emailInput,
         @NonNull
         EditText phoneInput,
         @NonNull
         BaseFara419TextView titleView,
         @NonNull
         BaseFara419RelativeLayout contentLayout
   ) {
      this.rootView = rootView;
      this.closeButton = closeButton;
      this.submitButton = submitButton;
      this.firstCheckBox = firstCheckBox;
      this.secondCheckBox = secondCheckBox;
      this.thirdCheckBox = thirdCheckBox;
      this.nameInput = nameInput;
      this.emailInput = emailInput;
      this.phoneInput = phoneInput;
      this.titleView = titleView;
      this.contentLayout = contentLayout;
   }

   @NonNull
   @Override
   public LinearLayout getRoot() {
      // Returns the LinearLayout root given to bind, typed narrowly so no cast is needed by
      // callers.
      return rootView;
   }

   @NonNull
   public static OptionsBinding inflate(@NonNull LayoutInflater inflater) {
      // No parent: the root is created without container layout params and stays detached.
      return inflate(inflater, null, false);
   }

   @NonNull
   public static OptionsBinding inflate(
         @NonNull
         LayoutInflater inflater,
         @Nullable
         ViewGroup parent,
         boolean attachToParent
   ) {
      // false makes inflate return this layout's own root rather than the parent. The parent, if
      // present, only supplies layout params.
      View root = inflater.inflate(R.layout.cf, parent, false);
      // Requires a non-null parent when true; otherwise addView is invoked on null and throws
      // NullPointerException.
      if (attachToParent) {
         parent.addView(root);
      }
      return bind(root);
   }

   @NonNull
   public static OptionsBinding bind(@NonNull View rootView) {
      // Each lookup records its id so the first missing view can be reported by name.
      int id;
      // The lookups share one failure path through this label. id is reassigned before each
      // findViewById, so at a break it holds the first missing id. For example, if R.id.vu,
      // R.id.wp and R.id.x0 resolve but R.id.x1 does not, the message names R.id.x1 and the
      // remaining six ids are not searched.
      missingId: {
         id = R.id.vu;
         ImageButton closeButton = (ImageButton) rootView.findViewById(id);
         if (closeButton == null) {
            break missingId;
         }

         id = R.id.wp;
         Button submitButton = (Button) rootView.findViewById(id);
         if (submitButton == null) {
            break missingId;
         }

         id = R.id.x0;
         // The three check boxes come from three separate ids. Each cast throws ClassCastException
         // if the view under that id is not a CheckBox.
         CheckBox firstCheckBox = (CheckBox) rootView.findViewById(id);
         if (firstCheckBox == null) {
            break missingId;
         }

         id = R.id.x1;
         CheckBox secondCheckBox = (CheckBox) rootView.findViewById(id);
         if (secondCheckBox == null) {
            break missingId;
         }

         id = R.id.x2;
         CheckBox thirdCheckBox = (CheckBox) rootView.findViewById(id);
         if (thirdCheckBox == null) {
            break missingId;
         }

         id = R.id.yg;
         // The three EditText lookups follow the same pattern. A view found with the wrong class
         // fails at the cast, not through the missing-id message.
         EditText nameInput = (EditText) rootView.findViewById(id);
         if (nameInput == null) {
            break missingId;
         }

         id = R.id.yh;
         EditText emailInput = (EditText) rootView.findViewById(id);
         if (emailInput == null) {
            break missingId;
         }

         id = R.id.yi;
         EditText phoneInput = (EditText) rootView.findViewById(id);
         if (phoneInput == null) {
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

         // Reached only when none of the ten lookups broke out. The root must itself be a
         // LinearLayout for this cast to succeed.
         return new OptionsBinding((LinearLayout) rootView, closeButton, submitButton, firstCheckBox,
               secondCheckBox, thirdCheckBox, nameInput, emailInput, phoneInput, titleView,
               contentLayout);
      }
      // Only a break gets here. getResourceName maps the id to package:type/entry text and throws
      // Resources.NotFoundException for an id these resources lack.
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
   }
}
