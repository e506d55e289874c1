/*
 * Callback pair for the start and end of a wheel's scrolling.
 */
package app.wheel;

import com.ValneRel.project.mywidget.wheelview.Fara419WheelView;

public interface OnWheelScrollListener {

    void onScrollingStarted(Fara419WheelView wheel);

    void onScrollingFinished(Fara419WheelView wheel);
}
