package app.common.dialog;

import android.app.Dialog;
import android.os.Bundle;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;

import java.util.Arrays;

/**
 * Pick one of a few items.
 */
public class SelectDialog extends DialogFragment {
    private String title;
    private String[] items = new String[0];
    private String selected;
    private SelectDialogListener listener;

    public interface SelectDialogListener {
        void onSelect(int position, String item);

        void onCancel();
    }

    public void setListener(SelectDialogListener listener) {
        this.listener = listener;
    }

    /** Marks the item shown as chosen when the dialog opens. */
    public void setSelected(String item) {
        selected = item;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        return new AlertDialog.Builder(requireContext())
                .setTitle(title)
                .setSingleChoiceItems(items, Arrays.asList(items).indexOf(selected), (d, which) -> {
                    d.dismiss();
                    if (listener != null) {
                        listener.onSelect(which, items[which]);
                    }
                })
                .setNegativeButton(com.farsi.valnerel.R.string.cancel, (d, which) -> {
                    if (listener != null) {
                        listener.onCancel();
                    }
                })
                .create();
    }

    public static class SelectDialogBuilder {
        private final SelectDialog dialog = new SelectDialog();

        public SelectDialogBuilder setCancelable(boolean cancelable) {
            dialog.setCancelable(cancelable);
            return this;
        }

        public SelectDialogBuilder setTitle(String title) {
            dialog.title = title;
            return this;
        }

        public SelectDialogBuilder setItems(String[] items) {
            dialog.items = items;
            return this;
        }

        public SelectDialog build() {
            return dialog;
        }
    }
}
