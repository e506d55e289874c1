/*
 * Binds a layout whose root view is itself a RecyclerView, so no child lookup is needed. bind
 * casts the root once and stores it both as the private root and as the public recyclerView field.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.farsi.valnerel.R;

public final class ListBinding implements ViewBinding {
   @NonNull
   private final RecyclerView rootView;
   @NonNull
   public final RecyclerView recyclerView;

   private ListBinding(
         @NonNull
         RecyclerView rootView,
         @NonNull
         RecyclerView recyclerView
   ) {
      this.rootView = rootView;
      this.recyclerView = recyclerView;
   }

   @NonNull
   @Override
   public RecyclerView getRoot() {
      return rootView;
   }

   @NonNull
   public static ListBinding inflate(@NonNull LayoutInflater inflater) {
      return inflate(inflater, null, false);
   }

   @NonNull
   public static ListBinding inflate(
         @NonNull
         LayoutInflater inflater,
         @Nullable
         ViewGroup parent,
         boolean attachToParent
   ) {
      View root = inflater.inflate(R.layout.dz, parent, false);
      if (attachToParent) {
         parent.addView(root);
      }
      return bind(root);
   }

   @NonNull
   public static ListBinding bind(@NonNull View rootView) {
      // An explicit check, since there is no findViewById call here that would otherwise fail on
      // null.
      if (rootView == null) {
         throw new NullPointerException("rootView");
      }

      // The root must be a RecyclerView or this cast throws ClassCastException. getRoot() and
      // recyclerView refer to the same object.
      RecyclerView recyclerView = (RecyclerView) rootView;

      return new ListBinding((RecyclerView) rootView, recyclerView);
   }
}
