/*
 * Binds a LinearLayout-rooted layout that holds two radio buttons, a radio group, a nested linear
 * layout, two check boxes and a custom time picker view. Both inflate entry points inflate the
 * layout without letting the inflater attach it, then pass it to bind. bind checks the seven
 * children one after another and throws a NullPointerException naming the first missing id. Every
 * field of a binding it returns is therefore non-null.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.ValneRel.project.mywidget.Fara419TimePickerView;
import com.farsi.valnerel.R;

public final class TimePickerBinding2 implements ViewBinding {
   /**
    * Kept private and exposed through getRoot; bind casts the view it is passed to LinearLayout,
    * so another root type throws ClassCastException.
    */
   @NonNull
   private final LinearLayout rootView;
   @NonNull
   public final RadioButton dayRadio;
   @NonNull
   public final RadioButton hourRadio;
   @NonNull
   public final LinearLayout layout;
   @NonNull
   public final RadioGroup recordTypeGroup;
   @NonNull
   public final CheckBox saturdayCheck;
   @NonNull
   public final CheckBox sundayCheck;
   @NonNull
   public final Fara419TimePickerView timePicker;

   /**
    * Called only from bind, after all seven lookups have returned non-null views.
    */
   private TimePickerBinding2(@NonNull LinearLayout rootView, @NonNull RadioButton dayRadio, @NonNull RadioButton hourRadio, @NonNull LinearLayout layout, @NonNull RadioGroup recordTypeGroup, @NonNull CheckBox saturdayCheck, @NonNull CheckBox sundayCheck, @NonNull Fara419TimePickerView timePicker) {
      this.rootView = rootView;
      this.dayRadio = dayRadio;
      this.hourRadio = hourRadio;
      this.layout = layout;
      this.recordTypeGroup = recordTypeGroup;
      this.saturdayCheck = saturdayCheck;
      this.sundayCheck = sundayCheck;
      this.timePicker = timePicker;
   }

   @NonNull
   public static TimePickerBinding2 bind(@NonNull View rootView) {
      // Lookup order is dayRadio, hourRadio, layout, recordTypeGroup, saturdayCheck, sundayCheck,
      // timePicker; id holds the id of the current lookup, so if only timePicker is absent the
      // message names R.id.a55.
      int id = R.id.dj;
      RadioButton dayRadio = (RadioButton)rootView.findViewById(R.id.dj);
      if (dayRadio != null) {
         id = R.id.dk;
         RadioButton hourRadio = (RadioButton)rootView.findViewById(R.id.dk);
         if (hourRadio != null) {
            id = R.id.k7;
            LinearLayout layout = (LinearLayout)rootView.findViewById(R.id.k7);
            if (layout != null) {
               id = R.id.r4;
               RadioGroup recordTypeGroup = (RadioGroup)rootView.findViewById(R.id.r4);
               if (recordTypeGroup != null) {
                  id = R.id.x5;
                  CheckBox saturdayCheck = (CheckBox)rootView.findViewById(R.id.x5);
                  if (saturdayCheck != null) {
                     id = R.id.x6;
                     CheckBox sundayCheck = (CheckBox)rootView.findViewById(R.id.x6);
                     if (sundayCheck != null) {
                        id = R.id.a55;
                        Fara419TimePickerView timePicker = (Fara419TimePickerView)rootView.findViewById(R.id.a55);
                        if (timePicker != null) {
                           // findViewById searches the whole tree under rootView, so these views
                           // need not be direct children of the root.
                           return new TimePickerBinding2((LinearLayout)rootView, dayRadio, hourRadio, layout, recordTypeGroup, saturdayCheck, sundayCheck, timePicker);
                        }
                     }
                  }
               }
            }
         }
      }

      // Reached whenever a lookup in the nesting above returns null; the exception message ends
      // with the resource name of the failing id.
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
   }

   @NonNull
   public static TimePickerBinding2 inflate(@NonNull LayoutInflater inflater) {
      // Same as inflateWithParent with no parent and no attaching.
      return inflateWithParent(inflater, (ViewGroup)null, false);
   }

   @NonNull
   public static TimePickerBinding2 inflateWithParent(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToParent) {
      // Inflating with attachToParent false returns the layout root itself; when attaching is
      // requested it is done here with addView, so root must not be null in that case.
      View rootView = inflater.inflate(R.layout.eg, root, false);
      if (attachToParent) {
         root.addView(rootView);
      }

      return bind(rootView);
   }

   @Override
   @NonNull
   public LinearLayout getRoot() {
      return this.rootView;
   }
}
