/*
 * Static helpers that show short Android toasts: plain text, resource strings, a centred
 * progress-style toast inflated from a layout, and directional PTZ arrow icons placed relative to
 * a given rectangle. showPtzToast keeps its last arrow toast in the shared currentToast field and
 * cancels it before showing the next one, so arrows replace each other instead of queueing.
 * makeIconToast shows the toast itself and returns it, so it can be cancelled later.
 */
package app.player.view;

import android.app.Activity;
import android.content.Context;
import android.graphics.Rect;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.farsi.valnerel.R;

/**
 * 显示Toast的工具类
 */
public class ToastUtil {

    /**
     * Shared by all callers, and showPtzToast cancels it before assigning a new arrow.
     */
    public static Toast currentToast;

    // 创建以图片为背景的Toast并显示
    public static Toast makeIconToast(Context context, int wRId, final int gravity, final int xOffset, final int yOffset) {
        Toast toast = Toast.makeText(context, "", Toast.LENGTH_SHORT);
        // The text is empty, so the background drawable set on the toast's view is its only
        // visible content.
        LinearLayout toastView = (LinearLayout) toast.getView();
        toastView.setBackgroundResource(wRId);
        toast.setGravity(gravity, xOffset, yOffset);
        toast.show();
        return toast;
    }


    // 显示资源字符串的提示Toast
    public static void showResToast(Context con, int resId) {
        Toast.makeText(con, con.getResources().getString(resId), Toast.LENGTH_SHORT).show();
    }


    // 显示资源字符串的提示Toast
    public static void showResMessage(Context con, int wIndex, int wRId) {
        String sMsg = con.getString(wRId);
        // The resolved string reuses the progress-toast layout, and the index is passed along
        // unchanged.
        showProgressToast(con, wIndex, sMsg);
    }

    public static void showProgressToast(Context con, int wDevIndex, final String msg) {

        // Built with the constructor rather than makeText because it carries a custom inflated
        // view, centred with zero offsets.
        Toast toast = new Toast(con);
        toast.setGravity(Gravity.CENTER, 0, 0);
        LayoutInflater inflater = LayoutInflater.from(con);
        View toastRoot = inflater.inflate(R.layout.lay_ts0723dialog_progress, null);
        TextView tvProgress = toastRoot.findViewById(R.id.ts0723_tv_message);
        tvProgress.setText(msg);
        toast.setView(toastRoot);
        toast.show();
    }

    // 小键盘显示的Toast
    public static void showPtzToast(Context con, Rect r, int direction, boolean isFullScreen) {
        if (null != ToastUtil.currentToast) {
            ToastUtil.currentToast.cancel();
        }
        // In fullscreen the rectangle's top is used as the top offset unchanged.
        int yPos = r.top;
        Activity activity = (Activity)con;
        int screenHeight;

        screenHeight = activity.getWindowManager().getDefaultDisplay().getHeight(); //获取屏幕高度
        if(!isFullScreen) {
            Rect frame = new Rect();
            activity.getWindow().getDecorView().getWindowVisibleDisplayFrame(frame);
            // 减去可见区域的顶部偏移
            yPos = r.top - frame.top;
        }
        r.toString();
        // 按方向显示对应的云台箭头Toast
        switch (direction) {
            // The codes pick arrows from their drawables: 9 up, 10 down, 11 left, 12 right, 35 to
            // 38 diagonals. Any other value shows nothing, and currentToast keeps the toast that
            // was just cancelled.
            case 9:
                currentToast = ToastUtil.makeIconToast(con, R.drawable.ic_ts0723btn_ptz_up_toast, Gravity.TOP | Gravity.CENTER, 0, yPos);
                break;
            case 10:
                // Bottom-anchored, so the offset is the gap below the rectangle. For example,
                // height 1920 and r.bottom 1500 give 420.
                currentToast = ToastUtil.makeIconToast(con, R.drawable.ic_ts0723btn_ptz_down_toast, Gravity.BOTTOM | Gravity.CENTER, 0, screenHeight - r.bottom);
                break;
            case 11:
                // Negative moves the arrow up from the vertical centre. For example, height 1920
                // and a 200-tall rectangle give -(960-100)/2 = -430.
                int yOffset = -(screenHeight/2 - (r.bottom - r.top)/2)/2;
                currentToast = ToastUtil.makeIconToast(con, R.drawable.ic_ts0723btn_ptz_left_toast, Gravity.LEFT | Gravity.CENTER_VERTICAL, 0, yOffset);
                break;
            case 12:
                // Same upward offset as the left arrow, mirrored to the right edge.
                int yOffset1 = -(screenHeight/2 - (r.bottom - r.top)/2)/2;
                currentToast = ToastUtil.makeIconToast(con, R.drawable.ic_ts0723btn_ptz_right_toast, Gravity.RIGHT | Gravity.CENTER_VERTICAL, 0, yOffset1);
                break;
            case 35:
                // Diagonals reuse the top or bottom offsets of the straight arrows and sit flush
                // against the side edge.
                currentToast = ToastUtil.makeIconToast(con, R.drawable.ic_ts0723btn_ptz_upleft_toast, Gravity.TOP | Gravity.LEFT, 0, yPos);
                break;
            case 36:
                currentToast = ToastUtil.makeIconToast(con, R.drawable.ic_ts0723btn_ptz_upright_toast, Gravity.TOP | Gravity.RIGHT, 0, yPos);
                break;
            case 37:
                currentToast = ToastUtil.makeIconToast(con, R.drawable.ic_ts0723btn_ptz_downleft_toast, Gravity.BOTTOM | Gravity.LEFT, 0, screenHeight - r.bottom);
                break;
            case 38:
                currentToast = ToastUtil.makeIconToast(con, R.drawable.ic_ts0723btn_ptz_downright_toast, Gravity.BOTTOM | Gravity.RIGHT, 0, screenHeight - r.bottom);
                break;
        }
    }

    /** Same as showToast. */
    public static void show(Context context, String str) {
        showToast(context, str);
    }

    public static void showToast(Context context, String str){
        Toast.makeText(context, str, Toast.LENGTH_SHORT).show();
    }
}
