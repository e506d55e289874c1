package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * Binding of the video player screen's included toolbar (VideoPlayerBinding, include id a49). The
 * enclosing binding finds the include's root by its id and hands it to bind; no code reads a view
 * inside the include, so the binding holds only the root.
 */
public final class ToolbarBinding implements ViewBinding {
   @NonNull
   private final View rootView;

   private ToolbarBinding(@NonNull View rootView) {
      this.rootView = rootView;
   }

   @NonNull
   @Override
   public View getRoot() {
      return rootView;
   }

   @NonNull
   public static ToolbarBinding bind(@NonNull View rootView) {
      if (rootView == null) {
         throw new NullPointerException("rootView");
      }
      return new ToolbarBinding(rootView);
   }
}
