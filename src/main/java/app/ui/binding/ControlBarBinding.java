/*
 * Binds a layout whose root is a custom relative layout holding seven required views: an image
 * button, two buttons, three text views and a nested relative layout. inflate produces the root
 * and bind looks up each view by id. bind stops at the first absent view and throws; otherwise it
 * builds the instance through the private constructor. Unlike the LinearLayout-rooted bindings,
 * getRoot here returns the relative layout type.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.ValneRel.project.mywidget.base.BaseFara419RelativeLayout;
import com.ValneRel.project.mywidget.base.BaseFara419TextView;
import com.farsi.valnerel.R;

public final class ControlBarBinding implements ViewBinding {

    @NonNull
    public final ImageButton backButton;

    @NonNull
    public final Button saveButton;

    @NonNull
    public final Button deleteButton;

    @NonNull
    public final BaseFara419TextView titleText;

    @NonNull
    public final BaseFara419RelativeLayout contentLayout;

    @NonNull
    public final BaseFara419TextView subtitleText;

    @NonNull
    public final BaseFara419TextView footerText;
    /**
     * The inflated root itself, as cast in bind; the same object that inflate passed to bind.
     */
    @NonNull
    private final BaseFara419RelativeLayout rootLayout;

    private ControlBarBinding(@NonNull BaseFara419RelativeLayout rootLayout,
                              @NonNull ImageButton backButton,
                              @NonNull Button saveButton,
                              @NonNull Button deleteButton,
                              @NonNull BaseFara419TextView titleText,
                              @NonNull BaseFara419RelativeLayout contentLayout,
                              @NonNull BaseFara419TextView subtitleText,
                              @NonNull BaseFara419TextView footerText) {
        this.rootLayout = rootLayout;
        this.backButton = backButton;
        this.saveButton = saveButton;
        this.deleteButton = deleteButton;
        this.titleText = titleText;
        this.contentLayout = contentLayout;
        this.subtitleText = subtitleText;
        this.footerText = footerText;
    }

    @NonNull
    public static ControlBarBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ControlBarBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so the inflater returns this layout's root. A given parent only
        // supplies layout params until the manual addView below, which needs a non-null parent
        // when attachToParent is true.
        View root = inflater.inflate(R.layout.by, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ControlBarBinding bind(@NonNull View rootView) {
        int id;
        // Each required lookup leaves this block with the id of the first missing view.
        missing_id: {
            // R.id.vu is also looked up by other bindings in this package. findViewById searches
            // only rootView and its descendants, so each binding gets the matching view inside its
            // own layout.
            id = R.id.vu;
            ImageButton backButton = rootView.findViewById(id);
            if (backButton == null) break missing_id;

            id = R.id.w2;
            Button saveButton = rootView.findViewById(id);
            if (saveButton == null) break missing_id;

            id = R.id.w5;
            Button deleteButton = rootView.findViewById(id);
            if (deleteButton == null) break missing_id;

            id = R.id.a56;
            BaseFara419TextView titleText = rootView.findViewById(id);
            if (titleText == null) break missing_id;

            id = R.id.a58;
            BaseFara419RelativeLayout contentLayout = rootView.findViewById(id);
            if (contentLayout == null) break missing_id;

            id = R.id.a6e;
            BaseFara419TextView subtitleText = rootView.findViewById(id);
            if (subtitleText == null) break missing_id;

            id = R.id.a6t;
            BaseFara419TextView footerText = rootView.findViewById(id);
            if (footerText == null) break missing_id;

            // Reached only when all seven lookups returned non-null. The cast throws
            // ClassCastException if the layout root is not the custom relative layout type.
            return new ControlBarBinding((BaseFara419RelativeLayout) rootView, backButton, saveButton,
                    deleteButton, titleText, contentLayout, subtitleText, footerText);
        }
        // Only the first absent id in lookup order is reported. For example, if the back and save
        // buttons resolve but R.id.w5 does not, the message names R.id.w5's resource entry.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @Override
    @NonNull
    public BaseFara419RelativeLayout getRoot() {
        return rootLayout;
    }

}
