/*
 * Builds the consent dialog from dialog_policy, fills in the given text and shows it full width.
 * Agree and disagree dismiss the dialog before calling back, while the policy link leaves it open
 * so the user can come back and choose.
 */
package app.policy;

import android.app.Activity;
import android.app.Dialog;
import android.view.ViewGroup;
import android.widget.TextView;

import com.farsi.valnerel.R;

/**
 * The consent dialog shown before anything starts: agree, disagree, or read the whole policy.
 */
public class PolicyDialog {

    public interface Callback {
        void onDisagree();

        void onAgree();

        void onViewPolicy();
    }

    public static Dialog show(Activity activity, String text, Callback callback) {
        Dialog dialog = new Dialog(activity);
        dialog.setContentView(R.layout.dialog_policy);
        // With cancel turned off, back and outside taps cannot close the dialog without a choice.
        dialog.setCancelable(false);
        ((TextView) dialog.findViewById(R.id.policy_text)).setText(text);
        dialog.findViewById(R.id.policy_link).setOnClickListener(v -> callback.onViewPolicy());
        dialog.findViewById(R.id.policy_agree).setOnClickListener(v -> {
            dialog.dismiss();
            callback.onAgree();
        });
        dialog.findViewById(R.id.policy_disagree).setOnClickListener(v -> {
            dialog.dismiss();
            callback.onDisagree();
        });
        dialog.show();
        // Makes the window as wide as the screen, with its height fitting the content.
        dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        return dialog;
    }
}
