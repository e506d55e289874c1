/*
 * Gives typed access to a layout whose root is a LinearLayout holding an ImageButton and an
 * ImageView. Either inflate overload builds the tree from layout ew without attaching it, adds it
 * to the parent only on request, and then calls bind. bind resolves both children by id and
 * returns a new instance, or throws NullPointerException naming the first id it did not find.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.farsi.valnerel.R;

public final class ImageRowBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootLayout;

    @NonNull
    public final ImageButton closeButton;

    @NonNull
    public final LinearLayout contentLayout;

    @NonNull
    public final ImageView iconView;

    private ImageRowBinding(@NonNull LinearLayout rootLayout, @NonNull ImageButton closeButton, @NonNull ImageView iconView,
            @NonNull LinearLayout contentLayoutParam) {
        this.rootLayout = rootLayout;
        this.closeButton = closeButton;
        this.iconView = iconView;
        // bind passes the root for both rootLayout and contentLayoutParam, so contentLayout and
        // getRoot() return the same LinearLayout.
        contentLayout = contentLayoutParam;
    }

    @NonNull
    public static ImageRowBinding bind(@NonNull View view) {
        // viewId is moved to each id just before its lookup, so a null result reports that id;
        // with dg present and zi absent, the message names zi.
        int viewId = R.id.dg;
        ImageButton closeButton = ((ImageButton) (view.findViewById(R.id.dg)));
        if (closeButton != null) {
            viewId = R.id.zi;
            ImageView iconView = ((ImageView) (view.findViewById(R.id.zi)));
            if (iconView != null) {
                LinearLayout rootLayout = (LinearLayout) view;
                return new ImageRowBinding(rootLayout, closeButton, iconView, rootLayout);
            }
        }
        String resourceName = view.getResources().getResourceName(viewId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @NonNull
    public static ImageRowBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ImageRowBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        View view = inflater.inflate(R.layout.ew, parent, false);
        // attachToParent true needs a non-null parent, because addView is called on it directly.
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootLayout;
    }
}
