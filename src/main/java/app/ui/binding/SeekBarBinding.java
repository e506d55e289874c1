/*
 * Binds a layout whose LinearLayout root holds a SeekBar and a BaseFara419TextView, exposing both
 * as final fields. inflate creates the tree and delegates to bind, which throws a
 * NullPointerException naming the missing ID if either child is absent.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.SeekBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.ValneRel.project.mywidget.base.BaseFara419TextView;
import com.farsi.valnerel.R;

public final class SeekBarBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;
    @NonNull
    public final SeekBar seekBar;
    @NonNull
    public final BaseFara419TextView seekBarText;

    private SeekBarBinding(@NonNull LinearLayout rootView, @NonNull SeekBar seekBar,
            @NonNull BaseFara419TextView seekBarText) {
        this.rootView = rootView;
        this.seekBar = seekBar;
        this.seekBarText = seekBarText;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static SeekBarBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static SeekBarBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // attachToParent is not forwarded to the inflater; the root is added by hand below, and
        // only that step needs a non-null parent.
        View root = inflater.inflate(R.layout.ey, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static SeekBarBinding bind(@NonNull View rootView) {
        int id;
        // There are two lookups in order: a missing SeekBar stops the search before the text view
        // is looked up, and id carries whichever ID failed into the message.
        missingId: {
            id = R.id.g3;
            SeekBar seekBar = rootView.findViewById(R.id.g3);
            if (seekBar == null) {
                break missingId;
            }

            id = R.id.g4;
            BaseFara419TextView seekBarText = rootView.findViewById(R.id.g4);
            if (seekBarText == null) {
                break missingId;
            }

            return new SeekBarBinding((LinearLayout) rootView, seekBar, seekBarText);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
