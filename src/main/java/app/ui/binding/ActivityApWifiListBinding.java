/*
 * Wraps the activity_ap_wifi_list layout and checks that its two required views exist, giving
 * typed references to them. Both inflate methods inflate detached, add the root by hand when
 * asked, then go through bind. A missing view throws a NullPointerException that names its
 * resource.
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

/**
 * Binding of layout activity_ap_wifi_list (AcApWifiList, the device's Wi-Fi network list): a back
 * button (id back_button) and the list (id recycler_view, a RecyclerView).
 */
public final class ActivityApWifiListBinding implements ViewBinding {
   @NonNull
   private final View rootView;
   @NonNull
   public final View backButton;
   @NonNull
   public final RecyclerView recyclerView;

   private ActivityApWifiListBinding(@NonNull View rootView, @NonNull View backButton,
         @NonNull RecyclerView recyclerView) {
      this.rootView = rootView;
      this.backButton = backButton;
      this.recyclerView = recyclerView;
   }

   @NonNull
   @Override
   public View getRoot() {
      return rootView;
   }

   @NonNull
   public static ActivityApWifiListBinding inflate(@NonNull LayoutInflater inflater) {
      // With no parent, the root stays detached, ready for setContentView.
      return inflate(inflater, null, false);
   }

   @NonNull
   public static ActivityApWifiListBinding inflate(@NonNull LayoutInflater inflater,
         @Nullable ViewGroup parent, boolean attachToParent) {
      // Inflating with attach false returns the layout's own root rather than the parent; when
      // attachToParent is true, parent must be non-null.
      View root = inflater.inflate(R.layout.activity_ap_wifi_list, parent, false);
      if (attachToParent) {
         parent.addView(root);
      }
      return bind(root);
   }

   @NonNull
   public static ActivityApWifiListBinding bind(@NonNull View rootView) {
      int id;
      // Each lookup sets id first, so breaking out leaves id on the first view not found; if only
      // recycler_view is missing, its name is the one reported.
      missingId: {
         id = R.id.back_button;
         View backButton = rootView.findViewById(id);
         if (backButton == null) {
            break missingId;
         }

         id = R.id.recycler_view;
         RecyclerView recyclerView = rootView.findViewById(id);
         if (recyclerView == null) {
            break missingId;
         }

         return new ActivityApWifiListBinding(rootView, backButton, recyclerView);
      }
      // getResourceName gives the "package:id/name" form of the missing id.
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
   }
}
