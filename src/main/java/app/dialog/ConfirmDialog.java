/*
 * Confirm/cancel dialog fragment configured by its Builder, which writes the private fields of a
 * new instance before the dialog is shown. onCreateDialog then turns those fields into an
 * AlertDialog. Each button closes the dialog and reports to the listener if one is set.
 */
package app.dialog;

import android.app.Dialog;
import android.os.Bundle;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;

import com.farsi.valnerel.R;

/**
 * A question with confirm and cancel buttons.
 */
public class ConfirmDialog extends DialogFragment {
    private String title;
    private String message;
    /**
     * The cancel button is shown unless the builder turns it off, and touches outside do not close
     * the dialog unless that is enabled.
     */
    private boolean showCancel = true;
    private boolean canceledOnTouchOutside;
    private OnButtonClickListener listener;

    public interface OnButtonClickListener {
        void onConfirm();

        void onCancel();
    }

    public void setOnButtonClickListener(OnButtonClickListener listener) {
        this.listener = listener;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        AlertDialog.Builder builder = new AlertDialog.Builder(requireContext())
                .setTitle(title)
                .setMessage(message)
                .setPositiveButton(R.string.confirm, (d, which) -> {
                    if (listener != null) {
                        listener.onConfirm();
                    }
                });
        // onCancel is called only from this button, never when the dialog is closed another way.
        if (showCancel) {
            builder.setNegativeButton(R.string.cancel, (d, which) -> {
                if (listener != null) {
                    listener.onCancel();
                }
            });
        }
        Dialog dialog = builder.create();
        // Applied to the created dialog itself, separately from setCancelable, which the fragment
        // applies for the back key.
        dialog.setCanceledOnTouchOutside(canceledOnTouchOutside);
        return dialog;
    }

    public static class Builder {
        private final ConfirmDialog dialog = new ConfirmDialog();

        public Builder setTitle(String title) {
            dialog.title = title;
            return this;
        }

        public Builder setMessage(String message) {
            dialog.message = message;
            return this;
        }

        /**
         * Stored on the fragment, which applies it to the dialog it shows.
         */
        public Builder setCancelable(boolean cancelable) {
            dialog.setCancelable(cancelable);
            return this;
        }

        public Builder setCanceledOnTouchOutside(boolean canceled) {
            dialog.canceledOnTouchOutside = canceled;
            return this;
        }

        public Builder setShowCancel(boolean show) {
            dialog.showCancel = show;
            return this;
        }

        public ConfirmDialog build() {
            return dialog;
        }
    }
}
