/*
 * Binds a LinearLayout-rooted layout to its button, image and text children so callers reach them
 * through fields. Either inflate overload builds the view tree and hands it to bind. bind checks
 * the three children in order and either builds the binding or throws, naming the first missing
 * ID.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.ValneRel.project.mywidget.base.BaseFara419TextView;
import com.farsi.valnerel.R;

public final class ButtonTextBinding implements ViewBinding {

    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final Button actionButton;

    @NonNull
    public final ImageView imageView;

    @NonNull
    public final BaseFara419TextView textView;

    private ButtonTextBinding(
            @NonNull LinearLayout rootView,
            @NonNull Button actionButton,
            @NonNull ImageView imageView,
            @NonNull BaseFara419TextView textView) {
        this.rootView = rootView;
        this.actionButton = actionButton;
        this.imageView = imageView;
        this.textView = textView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ButtonTextBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ButtonTextBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated with attachToRoot false so the returned view is the new root that bind needs;
        // attaching to parent, if requested, happens separately and requires a non-null parent.
        View root = inflater.inflate(R.layout.bc, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ButtonTextBinding bind(@NonNull View rootView) {
        // id is updated before each lookup; if R.id.k0 is absent, for instance, id is still
        // R.id.k0 at the throw, so the message names that view.
        int id;
        id = R.id.d9;
        Button actionButton = rootView.findViewById(R.id.d9);
        if (actionButton != null) {
            id = R.id.k0;
            ImageView imageView = rootView.findViewById(R.id.k0);
            if (imageView != null) {
                id = R.id.a8o;
                BaseFara419TextView textView = rootView.findViewById(R.id.a8o);
                if (textView != null) {
                    // Casting the root assumes the layout's top element is a LinearLayout.
                    return new ButtonTextBinding(
                            (LinearLayout) rootView,
                            actionButton,
                            imageView,
                            textView);
                }
            }
        }
        throw new NullPointerException(
                "Missing required view with ID: " + rootView.getResources().getResourceName(id));
    }
}
