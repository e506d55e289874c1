/*
 * Binds one list-item layout: a LinearLayout root, an image view and a text view, each looked up
 * once and kept in a final field. The inflate overloads build the tree from the layout resource
 * and hand its root to bind. bind throws if either child is absent and names the first one it
 * could not find. containerLayout is not a separate child; it is the root itself.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.ValneRel.project.mywidget.base.BaseFara419TextView;
import com.farsi.valnerel.R;

public final class ImageItemBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    /**
     * Same object as the private root: bind casts the root view and stores it both here and in
     * rootView.
     */
    @NonNull
    public final LinearLayout containerLayout;

    @NonNull
    public final ImageView imageView;

    @NonNull
    public final BaseFara419TextView textView;

    private ImageItemBinding(@NonNull final LinearLayout rootView,
            @NonNull final ImageView imageView, @NonNull final LinearLayout containerLayout,
            @NonNull final BaseFara419TextView textView) {
        this.rootView = rootView;
        this.imageView = imageView;
        this.containerLayout = containerLayout;
        this.textView = textView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ImageItemBinding inflate(@NonNull final LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflates without attaching, then adds the root to the parent itself when asked. parent must
     * be non-null whenever attachToParent is true.
     */
    @NonNull
    public static ImageItemBinding inflate(@NonNull final LayoutInflater inflater,
            @Nullable final ViewGroup parent, final boolean attachToParent) {
        final View root = inflater.inflate(R.layout.e0, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ImageItemBinding bind(@NonNull final View rootView) {
        // On the first missing view, break out and report its resource name.
        int id;
        // id is set before each lookup, so a break leaves it pointing at the child that was
        // missing.
        missingId:
        {
            id = R.id.cl;
            final ImageView imageView = rootView.findViewById(R.id.cl);
            if (imageView == null) {
                break missingId;
            }

            // The cast sits between the two lookups. A root that is not a LinearLayout therefore
            // fails with ClassCastException before the text view is searched for, and no
            // missing-view message is produced for it.
            final LinearLayout containerLayout = (LinearLayout) rootView;

            id = R.id.a6w;
            final BaseFara419TextView textView = rootView.findViewById(R.id.a6w);
            if (textView == null) {
                break missingId;
            }

            // The root is passed twice, as rootView and as containerLayout, so both fields refer
            // to the same view.
            return new ImageItemBinding((LinearLayout) rootView, imageView, containerLayout,
                    textView);
        }
        final String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
