/*
 * Binds a layout whose root view is itself the only exposed view, so getRoot and contentView
 * return the same object. inflate creates the layout and bind wraps it without any ID lookup.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.farsi.valnerel.R;

import java.util.Objects;

public final class SingleViewBinding implements ViewBinding {
    @NonNull
    private final View rootView;
    @NonNull
    public final View contentView;

    private SingleViewBinding(@NonNull View rootView, @NonNull View contentView) {
        this.rootView = rootView;
        this.contentView = contentView;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static SingleViewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static SingleViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.e6, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static SingleViewBinding bind(@NonNull View rootView) {
        // This is the only check bind makes: a null root throws NullPointerException with the
        // message rootView, and no child lookup can fail.
        Objects.requireNonNull(rootView, "rootView");
        // contentView is the root itself, so changes made through either field affect the same
        // view.
        View contentView = rootView;

        return new SingleViewBinding(rootView, contentView);
    }
}
