/*
 * Binds a layout made of a single BaseFara419TextView, so the root and the text field are the same
 * view and no child lookup is needed. inflate creates it from a fixed layout and passes it to
 * bind.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.ValneRel.project.mywidget.base.BaseFara419TextView;
import com.farsi.valnerel.R;

public final class TextOnlyBinding implements ViewBinding {

    @NonNull
    private final BaseFara419TextView rootView;

    @NonNull
    public final BaseFara419TextView textView;

    private TextOnlyBinding(@NonNull BaseFara419TextView rootView, @NonNull BaseFara419TextView textView) {
        this.rootView = rootView;
        this.textView = textView;
    }

    @Override
    @NonNull
    public BaseFara419TextView getRoot() {
        return rootView;
    }

    @NonNull
    public static TextOnlyBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static TextOnlyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so the text view itself, not the parent, reaches bind; attaching
        // with a null parent would fail at addView.
        View root = inflater.inflate(R.layout.bb, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static TextOnlyBinding bind(@NonNull View rootView) {
        // The explicit check names the parameter in the exception if a caller ignores the @NonNull
        // contract.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // Both fields receive this same object; a root of any other class fails this cast with
        // ClassCastException.
        BaseFara419TextView textView = (BaseFara419TextView) rootView;

        return new TextOnlyBinding((BaseFara419TextView) rootView, textView);
    }
}
