package core.framework.util;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.Window;

/**
 * Status bar looks: see-through, with dark or light icons.
 */
public class StatusBarUtil {

    /** Lets the screen draw under a see-through status bar. */
    public static void init(Context context) {
        Window window = ((Activity) context).getWindow();
        window.setStatusBarColor(Color.TRANSPARENT);
        window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
    }

    /** Dark status bar icons for a light screen, or light ones. */
    public static void setLightMode(Context context, boolean light) {
        View decor = ((Activity) context).getWindow().getDecorView();
        int flags = decor.getSystemUiVisibility();
        decor.setSystemUiVisibility(light ? flags | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
                : flags & ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
    }

    public static void setTransparent(Activity activity) {
        init(activity);
    }

    public static void setTranslucent(Activity activity) {
        init(activity);
    }

    public static void setDarkText(Activity activity, boolean dark) {
        setLightMode(activity, dark);
    }
}
