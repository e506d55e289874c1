/*
 * Holds references to the views of a LinearLayout-rooted panel: an image button, a RecyclerView, a
 * custom title text view and a custom relative layout. inflate and inflateWithParent create the
 * view tree and hand it to bind. bind looks up the four children in order and, if any is absent,
 * throws an exception naming the missing id.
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

public final class RecyclerPanelBinding3 implements ViewBinding {
   @NonNull
   private final LinearLayout rootView;
   @NonNull
   public final ImageButton imageButton;
   @NonNull
   public final RecyclerView recyclerView;
   @NonNull
   public final BaseFara419TextView titleText;
   @NonNull
   public final BaseFara419RelativeLayout widget;

   private RecyclerPanelBinding3(@NonNull LinearLayout rootView, @NonNull ImageButton imageButton, @NonNull RecyclerView recyclerView, @NonNull BaseFara419TextView titleText, @NonNull BaseFara419RelativeLayout widget) {
      this.rootView = rootView;
      this.imageButton = imageButton;
      this.recyclerView = recyclerView;
      this.titleText = titleText;
      this.widget = widget;
   }

   @NonNull
   public static RecyclerPanelBinding3 bind(@NonNull View rootView) {
      // id is updated before each lookup; with the image button and RecyclerView present but the
      // title missing, the throw names R.id.a56.
      int id = R.id.vu;
      ImageButton imageButton = (ImageButton)rootView.findViewById(R.id.vu);
      if (imageButton != null) {
         id = R.id.a3f;
         RecyclerView recyclerView = (RecyclerView)rootView.findViewById(R.id.a3f);
         if (recyclerView != null) {
            id = R.id.a56;
            BaseFara419TextView titleText = (BaseFara419TextView)rootView.findViewById(R.id.a56);
            if (titleText != null) {
               id = R.id.a58;
               BaseFara419RelativeLayout widget = (BaseFara419RelativeLayout)rootView.findViewById(R.id.a58);
               if (widget != null) {
                  // The root is cast to LinearLayout, so binding a view whose root has another
                  // type fails with ClassCastException even when all four children exist.
                  return new RecyclerPanelBinding3((LinearLayout)rootView, imageButton, recyclerView, titleText, widget);
               }
            }
         }
      }

      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
   }

   @NonNull
   public static RecyclerPanelBinding3 inflate(@NonNull LayoutInflater inflater) {
      return inflateWithParent(inflater, (ViewGroup)null, false);
   }

   @NonNull
   public static RecyclerPanelBinding3 inflateWithParent(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToParent) {
      // attachToParent false makes inflate return the panel itself while root supplies its layout
      // params; the addView below needs root to be non-null whenever attachToParent is true.
      View rootView = inflater.inflate(R.layout.cs, root, false);
      if (attachToParent) {
         root.addView(rootView);
      }

      return bind(rootView);
   }

   /**
    * Returns the same view that was passed to bind, typed as LinearLayout.
    */
   @Override
   @NonNull
   public LinearLayout getRoot() {
      return this.rootView;
   }
}
