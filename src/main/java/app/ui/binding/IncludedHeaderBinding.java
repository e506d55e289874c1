package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * Binding of the camera preview's included header (CameraPreviewBinding, include id r2). The
 * enclosing binding finds the include's root by its id and hands it to bind; no code reads a view
 * inside the include, so the binding holds only the root.
 */
public final class IncludedHeaderBinding implements ViewBinding {
   @NonNull
   private final View rootView;

   private IncludedHeaderBinding(@NonNull View rootView) {
      this.rootView = rootView;
   }

   @NonNull
   @Override
   public View getRoot() {
      return rootView;
   }

   @NonNull
   public static IncludedHeaderBinding bind(@NonNull View rootView) {
      if (rootView == null) {
         throw new NullPointerException("rootView");
      }
      return new IncludedHeaderBinding(rootView);
   }
}
