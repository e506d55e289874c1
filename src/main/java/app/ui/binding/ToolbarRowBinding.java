/*
 * Binds a layout whose root is a BaseFara419RelativeLayout holding an ImageButton, a Button, an
 * ImageView, two BaseFara419TextView views, a nested BaseFara419RelativeLayout and a plain
 * TextView. Unlike the LinearLayout-rooted bindings in this package, getRoot returns the
 * BaseFara419RelativeLayout type. inflate produces the tree, and bind finds the seven children by
 * ID in order. bind builds the instance only when none of them is missing.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.ValneRel.project.mywidget.base.BaseFara419RelativeLayout;
import com.ValneRel.project.mywidget.base.BaseFara419TextView;
import com.farsi.valnerel.R;

public final class ToolbarRowBinding implements ViewBinding {
    /**
     * The root is kept private; callers reach it through getRoot, which returns it with its
     * concrete type.
     */
    @NonNull
    private final BaseFara419RelativeLayout rootView;
    @NonNull
    public final ImageButton titleButton;
    @NonNull
    public final Button button;
    @NonNull
    public final ImageView imageView;
    @NonNull
    public final BaseFara419TextView titleText;
    @NonNull
    public final BaseFara419RelativeLayout titleLayout;
    @NonNull
    public final BaseFara419TextView infoText;
    @NonNull
    public final TextView textView;

    private ToolbarRowBinding(@NonNull BaseFara419RelativeLayout rootView, @NonNull ImageButton titleButton,
            @NonNull Button button, @NonNull ImageView imageView,
            @NonNull BaseFara419TextView titleText, @NonNull BaseFara419RelativeLayout titleLayout,
            @NonNull BaseFara419TextView infoText, @NonNull TextView textView) {
        this.rootView = rootView;
        this.titleButton = titleButton;
        this.button = button;
        this.imageView = imageView;
        this.titleText = titleText;
        this.titleLayout = titleLayout;
        this.infoText = infoText;
        this.textView = textView;
    }

    @Override
    @NonNull
    public BaseFara419RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ToolbarRowBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ToolbarRowBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Inflates detached so that attaching depends only on attachToParent below; when that flag
        // is true, parent must not be null because addView is called on it.
        View root = inflater.inflate(R.layout.cj, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ToolbarRowBinding bind(@NonNull View rootView) {
        int id;
        // id is set before each lookup, so the throw after this block names the first view not
        // found; for example, a missing R.id.yt stops the search before R.id.zs and later IDs are
        // tried.
        missingId: {
            id = R.id.vu;
            ImageButton titleButton = rootView.findViewById(R.id.vu);
            if (titleButton == null) {
                break missingId;
            }

            id = R.id.yt;
            Button button = rootView.findViewById(R.id.yt);
            if (button == null) {
                break missingId;
            }

            id = R.id.zs;
            ImageView imageView = rootView.findViewById(R.id.zs);
            if (imageView == null) {
                break missingId;
            }

            id = R.id.a56;
            BaseFara419TextView titleText = rootView.findViewById(R.id.a56);
            if (titleText == null) {
                break missingId;
            }

            id = R.id.a58;
            BaseFara419RelativeLayout titleLayout = rootView.findViewById(R.id.a58);
            if (titleLayout == null) {
                break missingId;
            }

            id = R.id.a6t;
            BaseFara419TextView infoText = rootView.findViewById(R.id.a6t);
            if (infoText == null) {
                break missingId;
            }

            // This view is declared as a plain TextView, so any TextView with this ID is accepted,
            // unlike the BaseFara419TextView lookups above.
            id = R.id.a76;
            TextView textView = rootView.findViewById(R.id.a76);
            if (textView == null) {
                break missingId;
            }

            // The root must be a BaseFara419RelativeLayout; a different root type fails with
            // ClassCastException after all seven children have been found.
            return new ToolbarRowBinding((BaseFara419RelativeLayout) rootView, titleButton, button, imageView,
                    titleText, titleLayout, infoText, textView);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
