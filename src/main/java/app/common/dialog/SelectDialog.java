/*
 * Single-choice dialog fragment built on AlertDialog. The title, items and preselected item are
 * set through the constructor, the setters or SelectDialogBuilder before the dialog is shown, and
 * onCreateDialog reads them. A tap on an item closes the dialog and reports its index and text to
 * the listener; the cancel button reports onCancel. setOnChoice and setListener write the same
 * listener field, so whichever is called last is used.
 */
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
    /**
     * Starts as an empty array so onCreateDialog has items to pass even when none were set.
     */
    private String[] items = new String[0];
    private String selected;
    private SelectDialogListener listener;

    /** Implement onSelect or its synonym onSelected (each calls the other unless overridden), and onCancel. */
    public interface SelectDialogListener {
        default void onSelect(int position, String item) {
            onSelected(position, item);
        }

        default void onSelected(int position, String item) {
            onSelect(position, item);
        }

        void onCancel();
    }

    /** The chosen item's index (ChoiceDialog style). */
    public interface OnChoice {
        void onChoice(int which);
    }

    /**
     * DialogFragment needs a public no-argument constructor so the system can recreate it.
     */
    public SelectDialog() {
    }

    /** A dialog with this title and these items. */
    public SelectDialog(String title, String[] items) {
        this.title = title;
        // A null array becomes empty, which gives a dialog with only the title and the cancel
        // button.
        this.items = items == null ? new String[0] : items;
    }

    public void setOnSelectListener(SelectDialogListener listener) {
        setListener(listener);
    }

    /** Tells onChoice the chosen index and onCancel a cancel. */
    public void setOnChoice(OnChoice onChoice) {
        // Adapts OnChoice to the listener, passing the position on and dropping the item text.
        listener = new SelectDialogListener() {
            @Override
            public void onSelect(int position, String item) {
                onChoice.onChoice(position);
            }

            @Override
            public void onCancel() {
                // cancelAction is read at cancel time, so setOnCancel works whether it is called
                // before or after setOnChoice.
                if (cancelAction != null) {
                    cancelAction.run();
                }
            }
        };
    }

    private Runnable cancelAction;

    public void setOnCancel(Runnable onCancel) {
        cancelAction = onCancel;
    }

    public void setSelectedItem(String item) {
        setSelected(item);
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
                    // The dialog is dismissed here because a single-choice list stays open after a
                    // tap otherwise.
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

    /**
     * Writes the fields of a new dialog directly; unlike the constructor, setItems stores the
     * array exactly as given.
     */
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

        public SelectDialogBuilder cancelable(boolean cancelable) {
            return setCancelable(cancelable);
        }

        public SelectDialogBuilder title(String title) {
            return setTitle(title);
        }

        public SelectDialogBuilder items(String[] items) {
            return setItems(items);
        }

        public SelectDialog build() {
            return dialog;
        }
    }
}
