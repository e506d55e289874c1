package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * Binding of the camera preview's included controls bar (CameraPreviewBinding, include id r0). The
 * enclosing binding finds the include's root by its id and hands it to bind; no code reads a view
 * inside the include, so the binding holds only the root.
 */
public final class IncludedControlsBinding implements ViewBinding {
   @NonNull
   private final View rootView;

   private IncludedControlsBinding(@NonNull View rootView) {
      this.rootView = rootView;
   }

   @NonNull
   @Override
   public View getRoot() {
      return rootView;
   }

   @NonNull
   public static IncludedControlsBinding bind(@NonNull View rootView) {
      if (rootView == null) {
         throw new NullPointerException("rootView");
      }
      return new IncludedControlsBinding(rootView);
   }
}
