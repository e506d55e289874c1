/*
 * Callback a wheel view uses to report that its current item moved from oldValue to newValue;
 * DatePickerDialog treats both values as item indexes.
 */
package app.wheel;

import com.ValneRel.project.mywidget.wheelview.Fara419WheelView;

public interface OnWheelChangedListener {

    void onChanged(Fara419WheelView wheel, int oldValue, int newValue);
}
