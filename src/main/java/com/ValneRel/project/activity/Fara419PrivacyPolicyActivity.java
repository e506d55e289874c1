/*
 * One screen shows either text. The type comes in as the serializable extra "type", is read in
 * parseIntent, and picks the title and body strings in initView. Both bodies are format strings
 * whose argument is the R.string.by text.
 */
package com.ValneRel.project.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import com.farsi.valnerel.R;

/**
 * Shows the privacy policy, or the user agreement.
 */
public class Fara419PrivacyPolicyActivity extends Fara419WithBackActivity {

    public enum ProtocolType {
        PrivacyPolicy, UserAgreement
    }

    /**
     * Used when the intent carries no type, as with start.
     */
    private ProtocolType type = ProtocolType.PrivacyPolicy;

    public static void start(Context context) {
        startWithType(context, ProtocolType.PrivacyPolicy);
    }

    public static void startWithType(Context context, ProtocolType type) {
        Intent intent = new Intent(context, Fara419PrivacyPolicyActivity.class);
        // The enum goes in as a Serializable extra; parseIntent reads it back under the same key.
        intent.putExtra("type", type);
        context.startActivity(intent);
    }

    @Override
    public boolean parseIntent(Intent intent) {
        ProtocolType given = (ProtocolType) intent.getSerializableExtra("type");
        // A missing extra keeps the default, the privacy policy.
        if (given != null) {
            type = given;
        }
        return super.parseIntent(intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_privacy_policy;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        // Any type other than UserAgreement shows the privacy policy.
        boolean agreement = type == ProtocolType.UserAgreement;
        ((TextView) findViewById(R.id.policy_title)).setText(agreement ? R.string.user_agreement : R.string.privacy_policy);
        ((TextView) findViewById(R.id.policy_content)).setText(getString(
                agreement ? R.string.user_agreement_text : R.string.privacy_policy_text, getString(R.string.by)));
    }
}
