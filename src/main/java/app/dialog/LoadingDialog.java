/*
 * Plain Dialog showing the dialog_loading layout. It is not cancelable, so it stays until code
 * dismisses it.
 */
package app.dialog;

import android.app.Dialog;
import android.content.Context;
import android.widget.TextView;

import com.farsi.valnerel.R;

/**
 * A spinner with an optional message, shown while a request runs.
 */
public class LoadingDialog extends Dialog {

    public LoadingDialog(Context context) {
        super(context);
        // The content view is set in the constructor, so setMessage can find loading_message right
        // after construction.
        setContentView(R.layout.dialog_loading);
        setCancelable(false);
    }

    public void setMessage(String message) {
        ((TextView) findViewById(R.id.loading_message)).setText(message);
    }

    public void setMessage(int resId) {
        ((TextView) findViewById(R.id.loading_message)).setText(resId);
    }
}
