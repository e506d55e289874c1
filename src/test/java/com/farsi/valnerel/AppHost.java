package com.farsi.valnerel;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.TextView;

import org.robolectric.RuntimeEnvironment;

import androidx.viewpager.widget.ViewPager;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.FileOutputStream;
import java.io.IOException;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

/**
 * Runs the app as Android would: starts the launcher activity, follows the screens it starts,
 * and reads or taps what the top window shows.
 */
public class AppHost {
    public Activity top;
    /** The last intent the app sent to another app (a chooser, a browser). */
    public Intent external;

    /** Starts the app through the launcher intent. */
    public AppHost start() {
        Intent intent = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage("com.farsi.valnerel");
        return open(intent);
    }

    /** Every screen opened in this test, to close when it ends. */
    private static final List<ActivityController<? extends Activity>> OPENED = new ArrayList<>();

    /** Opens a screen with the intent, as startActivity would. */
    public AppHost open(Intent intent) {
        try {
            ActivityController<? extends Activity> controller = Robolectric.buildActivity(
                    Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent);
            OPENED.add(controller);
            top = controller.setup().get();
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
        return idle();
    }

    /**
     * Closes the test's screens, as leaving the app would, so that their background work (a code
     * countdown) stops touching them after the test.
     */
    public static void closeAll() {
        for (ActivityController<? extends Activity> controller : OPENED) {
            try {
                controller.pause().stop().destroy();
            } catch (RuntimeException e) {
                // already finished by the app
            }
        }
        OPENED.clear();
    }

    /** Turns the phone ("land" or "port"): the top screen takes the turn itself or is made again, as Android does. */
    public AppHost turn(String orientation) {
        RuntimeEnvironment.setQualifiers("+" + orientation);
        for (ActivityController<? extends Activity> controller : OPENED) {
            if (controller.get() == top) {
                top = controller.configurationChange().get();
            }
        }
        return idle();
    }

    /** Lets queued work run, then moves to any screen the top one started. */
    public AppHost idle() {
        // background work (device commands) answers through the main looper a moment later
        for (int round = 0; round < 20; round++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
            if (round >= 2 && shadowOf(Looper.getMainLooper()).isIdle()) {
                break;
            }
        }
        settlePagers(top.getWindow().getDecorView());
        Intent next = shadowOf(top).getNextStartedActivity();
        if (next == null) {
            next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        }
        if (next != null && next.getComponent() == null) {
            external = next;
            return this;
        }
        return next != null ? open(next) : this;
    }

    /** Ends the pages' slide animations, which only run while the screen draws. */
    private static void settlePagers(View view) {
        if (view instanceof ViewPager) {
            view.computeScroll();
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                settlePagers(((ViewGroup) view).getChildAt(i));
            }
        }
    }

    /** The showing dialog's root, else the top screen's. */
    public View window() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog != null && dialog.isShowing() && ownerOf(dialog) == top) {
            return dialog.getWindow().getDecorView();
        }
        return top.getWindow().getDecorView();
    }

    private static Context ownerOf(Dialog dialog) {
        Context context = dialog.getContext();
        while (!(context instanceof Activity) && context instanceof ContextWrapper) {
            context = ((ContextWrapper) context).getBaseContext();
        }
        return context;
    }

    /** Taps the visible view that shows this text. */
    public AppHost tap(String text) {
        View view = find(window(), text, true);
        if (view == null) {
            view = find(window(), text, false);
        }
        if (view == null) {
            throw new AssertionError("nothing shows \"" + text + "\" in:\n" + describe());
        }
        while (!view.isClickable() && view.getParent() instanceof View) {
            view = (View) view.getParent();
        }
        view.performClick();
        return idle();
    }

    /** Types into the visible field with this hint. */
    public AppHost type(String hint, String text) {
        ((TextView) find(window(), hint, false)).setText(text);
        return this;
    }

    public String lastToast() {
        return ShadowToast.getTextOfLatestToast();
    }

    /** Shown and at least partly on the screen (not a pager's page beside the current one). */
    private static boolean onScreen(View view) {
        return view.getVisibility() == View.VISIBLE && (view.getWidth() == 0 || view.getGlobalVisibleRect(new Rect()));
    }

    private static View find(View view, String text, boolean clickable) {
        if (!onScreen(view)) {
            return null;
        }
        if (view instanceof TextView && (!clickable || view.isClickable()) && (text.contentEquals(((TextView) view).getText())
                || text.contentEquals(String.valueOf(((TextView) view).getHint())))) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), text, clickable);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** What the top window shows, a line a view: texts, hints, checked states. */
    public String describe() {
        StringBuilder out = new StringBuilder(top.getClass().getSimpleName()).append('\n');
        describe(window(), out);
        return out.toString();
    }

    private static void describe(View view, StringBuilder out) {
        if (!onScreen(view)) {
            return;
        }
        if (view instanceof TextView) {
            TextView text = (TextView) view;
            out.append(view.getClass().getSimpleName()).append(": ").append(text.getText());
            if (text.getText().length() == 0 && text.getHint() != null) {
                out.append("[hint: ").append(text.getHint()).append(']');
            }
            if (view instanceof CompoundButton) {
                out.append(((CompoundButton) view).isChecked() ? " [checked]" : " [unchecked]");
            }
            out.append('\n');
        } else if (view.getContentDescription() != null) {
            out.append(view.getClass().getSimpleName()).append(": ").append(view.getContentDescription()).append('\n');
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                describe(((ViewGroup) view).getChildAt(i), out);
            }
        }
    }

    /** Draws the top window into a PNG. */
    public void png(String path) throws IOException {
        View root = window();
        Bitmap bitmap = Bitmap.createBitmap(Math.max(1, root.getWidth()), Math.max(1, root.getHeight()),
                Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        try (FileOutputStream out = new FileOutputStream(path)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }
}
