/*
 * Maps detector callbacks to remote mouse events sent through RemoteControlView at the current
 * cursor position. A confirmed single tap becomes a left tap and a double tap becomes a left
 * double tap. A long press released without scrolling becomes a right tap. A long press followed
 * by scrolling streams drag events from a background thread, and scrolling moves the cursor. The
 * public flags scrolled, longPressed and dragging are shared between the UI callbacks and that
 * thread. The code relies on onLongPress arriving twice, with the down event on timeout and the up
 * event on release.
 */
package app.remote.gesture;

import android.content.Context;
import android.graphics.Point;
import android.os.Vibrator;
import android.view.MotionEvent;

import com.ValneRel.project.mywidget.remote.MouseEvent;
import com.ValneRel.project.mywidget.remote.RemoteControlView;

public class RemoteGestureListener extends GestureDetector.SimpleOnGestureListener{
    private static final String LOG_TAG = "ControlGesture";

    public RemoteControlView remoteView;
    public boolean scrolled = false;
    public boolean longPressed = false;
    public boolean dragging = false;
    public Context context;

    public RemoteGestureListener(Context context, RemoteControlView remoteControlView){
        remoteView = remoteControlView;
        this.context = context;
    }

    // Sends drag-move events every 100 ms while the long press is held.
    public void startLongPressDrag(){
        // Setting the flag before the thread starts stops later onScroll calls from starting a
        // second drag thread. The loop ends once the release call to onLongPress clears
        // longPressed.
        dragging = true;
        new Thread(){
            @Override
            public void run() {
                try {
                    dragging = true;
                    remoteView.sendMouseEvent(MouseEvent.MouseGes_LongPressDragStart, remoteView.cursorPosition);
                    while(longPressed && dragging){
                        remoteView.sendMouseEvent(MouseEvent.MouseGes_LongPressDragMove, remoteView.cursorPosition);
                        Thread.sleep(100);
                    }
                    remoteView.sendMouseEvent(MouseEvent.MouseGes_LongPressDragEnd, remoteView.cursorPosition);
                    dragging = false;
                }
                catch (InterruptedException e){
                    // An interrupt ends the thread with an unchecked exception and sends no
                    // drag-end event.
                    throw new RuntimeException(e);
                }
            }
        }.start();
    }

    @Override
    public boolean onContextClick(MotionEvent e) {
        String message = "onContextClick:\n" + e;
        return super.onContextClick(e);
    }

    @Override
    public boolean onDoubleTap(MotionEvent e) {
        String message = "onDoubleTap:\n" + e;
        return super.onDoubleTap(e);
    }

    @Override
    public boolean onDoubleTapEvent(MotionEvent e) {
        String message = "onDoubleTapEvent:\n" + e;
        // Only the second tap's up sends the double tap, so its down and moves send nothing;
        // returning true marks each event consumed.
        if(e.getAction() == MotionEvent.ACTION_UP){
            remoteView.sendMouseEvent(MouseEvent.MouseGes_LeftDoubleTap, remoteView.cursorPosition);
        }
        return true;
    }

    @Override
    public boolean onDown(MotionEvent e) {
        String message = "onDown:\n" + e;
        scrolled = false;
        longPressed = false;
        return true;
    }

    @Override
    public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
        String message = "onFling:\n" + e1 + "\n" + e2 + "\n";
        return true;
    }

    @Override
    public void onLongPress(MotionEvent e) {
        String message = "onLongPress\n" + e;
        if(e.getAction() == MotionEvent.ACTION_UP){
            longPressed = false;
            // On release after a long press, a right tap is sent only if no scroll happened since
            // the down.
            if(!scrolled){
                remoteView.sendMouseEvent(MouseEvent.MouseGes_RightTap, remoteView.cursorPosition);
            }
        }
        else if(e.getAction() == MotionEvent.ACTION_DOWN){
            // The timer-fired call carries the stored down event; it arms drag mode and gives 50
            // ms of vibration.
            longPressed = true;

            if(context != null){
                ((Vibrator)context.getSystemService(Context.VIBRATOR_SERVICE))
                        .vibrate(50);
            }
        }
    }

    @Override
    public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
        scrolled = true;
        // distanceX is the previous focus minus the current one, so subtracting it moves the
        // cursor with the finger. For example, with the cursor at x 500, a 12-pixel move right
        // gives distanceX -12 and a new x of 512, or 488 when X is inverted.
        if(remoteView.isXInverted()){
            distanceX = -distanceX;
        }
        remoteView.moveCursor(
                new Point(
                (int)(remoteView.cursorPosition.x - distanceX),
                (int)(remoteView.cursorPosition.y - distanceY)));

        // The first scroll after a long press starts the drag stream.
        if(longPressed && !dragging){
            startLongPressDrag();
        }

        return true;
    }

    @Override
    public void onShowPress(MotionEvent e) {
        String message = "onShowPress:\n" + e;
    }

    @Override
    public boolean onSingleTapConfirmed(MotionEvent e) {
        String message = "onSingleTapConfirmed:\n" + e;
        remoteView.sendMouseEvent(MouseEvent.MouseGes_LeftTap, remoteView.cursorPosition);
        return true;
    }

    @Override
    public boolean onSingleTapUp(MotionEvent e) {
        String message = "onSingleTapUp:\n" + e;
        scrolled = false;
        longPressed = false;
        return super.onSingleTapUp(e);
    }
}
