/*
 * Wraps an inflated layout whose root is a LinearLayout and keeps direct references to its button
 * and image view, so callers do not need repeated findViewById calls. Both inflate overloads
 * create the layout and hand its root to bind. bind looks up the two required views in order and
 * throws at the first one that is absent. bind can also be called on a view inflated elsewhere.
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

import com.farsi.valnerel.R;

public final class ButtonImageBinding implements ViewBinding {

    @NonNull
    public final Button okButton;

    @NonNull
    public final ImageView imageView;
    @NonNull
    private final LinearLayout rootLayout;

    private ButtonImageBinding(@NonNull LinearLayout rootLayout,
                               @NonNull Button okButton,
                               @NonNull ImageView imageView) {
        this.rootLayout = rootLayout;
        this.okButton = okButton;
        this.imageView = imageView;
    }

    @NonNull
    public static ButtonImageBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ButtonImageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is always false so that the inflater returns the layout's own root, which
        // bind needs. Attaching is done by hand below, so parent must be non-null whenever
        // attachToParent is true.
        View root = inflater.inflate(R.layout.b8, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ButtonImageBinding bind(@NonNull View rootView) {
        int id;
        // Each required lookup leaves this block with the id of the first missing view.
        missing_id: {
            id = R.id.d8;
            Button okButton = rootView.findViewById(id);
            if (okButton == null) break missing_id;

            id = R.id.g2;
            ImageView imageView = rootView.findViewById(id);
            if (imageView == null) break missing_id;

            // The cast throws ClassCastException if the layout root is not a LinearLayout.
            return new ButtonImageBinding((LinearLayout) rootView, okButton, imageView);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootLayout;
    }

}
