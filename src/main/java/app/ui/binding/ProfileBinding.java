/*
 * Binds a LinearLayout-rooted layout with six required children: an ImageView, a button, an
 * EditText, an image button, a text view and a relative layout. inflate produces a detached root,
 * optionally adds it to a parent, then calls bind. bind searches the ids in a fixed order. It
 * either constructs the binding with every field non-null or throws, naming the first id not
 * found.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.ValneRel.project.mywidget.base.BaseFara419RelativeLayout;
import com.ValneRel.project.mywidget.base.BaseFara419TextView;
import com.farsi.valnerel.R;

public final class ProfileBinding implements ViewBinding {
   @NonNull
   private final LinearLayout rootView;
   @NonNull
   public final ImageView avatarView;
   @NonNull
   public final Button actionButton;
   @NonNull
   public final EditText inputText;
   @NonNull
   public final ImageButton menuButton;
   @NonNull
   public final BaseFara419TextView titleView;
   @NonNull
   public final BaseFara419RelativeLayout bottomLayout;

   /**
    * Private, so a ProfileBinding exists only once bind has found all six views.
    */
   private ProfileBinding(
         @NonNull
         LinearLayout rootView,
         @NonNull
         ImageView avatarView,
         @NonNull
         Button actionButton,
         @NonNull
         EditText inputText,
         @NonNull
         ImageButton menuButton,
         @NonNull
         BaseFara419TextView titleView,
         @NonNull
         BaseFara419RelativeLayout bottomLayout
   ) {
      this.rootView = rootView;
      this.avatarView = avatarView;
      this.actionButton = actionButton;
      this.inputText = inputText;
      this.menuButton = menuButton;
      this.titleView = titleView;
      this.bottomLayout = bottomLayout;
   }

   @NonNull
   @Override
   public LinearLayout getRoot() {
      // Returns the root passed to bind, typed as LinearLayout.
      return rootView;
   }

   @NonNull
   public static ProfileBinding inflate(@NonNull LayoutInflater inflater) {
      // No parent, so the root has no container layout params and is not attached.
      return inflate(inflater, null, false);
   }

   @NonNull
   public static ProfileBinding inflate(
         @NonNull
         LayoutInflater inflater,
         @Nullable
         ViewGroup parent,
         boolean attachToParent
   ) {
      // Always false so that inflate returns this layout's root. The parent, when supplied, serves
      // only to build layout params.
      View root = inflater.inflate(R.layout.ad, parent, false);
      // When true, parent must be non-null, or addView on null throws NullPointerException.
      if (attachToParent) {
         parent.addView(root);
      }
      return bind(root);
   }

   @NonNull
   public static ProfileBinding bind(@NonNull View rootView) {
      // Each lookup records its id so the first missing view can be reported by name.
      int id;
      // Each break exits with id set to the lookup that came back null. For example, if R.id.ey
      // and R.id.f6 resolve but R.id.sk does not, the exception names R.id.sk, and R.id.vu,
      // R.id.a56 and R.id.a58 are never searched.
      missingId: {
         id = R.id.ey;
         // Casts run before the null check. A view that exists under this id with a different
         // class throws ClassCastException rather than the missing-view message.
         ImageView avatarView = (ImageView) rootView.findViewById(id);
         if (avatarView == null) {
            break missingId;
         }

         id = R.id.f6;
         Button actionButton = (Button) rootView.findViewById(id);
         if (actionButton == null) {
            break missingId;
         }

         id = R.id.sk;
         EditText inputText = (EditText) rootView.findViewById(id);
         if (inputText == null) {
            break missingId;
         }

         id = R.id.vu;
         ImageButton menuButton = (ImageButton) rootView.findViewById(id);
         if (menuButton == null) {
            break missingId;
         }

         id = R.id.a56;
         BaseFara419TextView titleView = (BaseFara419TextView) rootView.findViewById(id);
         if (titleView == null) {
            break missingId;
         }

         id = R.id.a58;
         BaseFara419RelativeLayout bottomLayout = (BaseFara419RelativeLayout) rootView.findViewById(id);
         if (bottomLayout == null) {
            break missingId;
         }

         // All six locals are non-null here. The cast requires the root view itself to be a
         // LinearLayout.
         return new ProfileBinding((LinearLayout) rootView, avatarView, actionButton, inputText,
               menuButton, titleView, bottomLayout);
      }
      // Turns the failing id into its package:type/entry name. An id unknown to these resources
      // makes getResourceName throw Resources.NotFoundException.
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
   }
}
