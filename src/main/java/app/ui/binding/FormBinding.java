/*
 * Gives typed access to the views of one form layout: a FrameLayout root plus nine children (two
 * buttons, two check boxes, four edit texts and a title text view), held in final fields. Either
 * inflate overload builds the view tree from the layout resource and passes its root to bind, or a
 * caller with an existing tree calls bind directly. bind looks up every child before constructing
 * the object, and the constructor is private, so a returned binding never holds a null view. The
 * first absent child stops the lookup with an exception that names its resource.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.ValneRel.project.mywidget.base.BaseFara419TextView;
import com.farsi.valnerel.R;

public final class FormBinding implements ViewBinding {
    /**
     * Kept private and exposed through getRoot, whose return type is narrowed to FrameLayout so
     * callers need no cast.
     */
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final Button button;

    @NonNull
    public final Button button2;

    @NonNull
    public final CheckBox checkBox;

    @NonNull
    public final CheckBox checkBox2;

    @NonNull
    public final EditText editText;

    @NonNull
    public final EditText editText2;

    @NonNull
    public final EditText editText3;

    @NonNull
    public final EditText editText4;

    @NonNull
    public final BaseFara419TextView titleText;

    /**
     * Only bind calls this, and only after every argument has passed its null check.
     */
    private FormBinding(@NonNull final FrameLayout rootView, @NonNull final Button button,
            @NonNull final Button button2, @NonNull final CheckBox checkBox,
            @NonNull final CheckBox checkBox2, @NonNull final EditText editText,
            @NonNull final EditText editText2, @NonNull final EditText editText3,
            @NonNull final EditText editText4, @NonNull final BaseFara419TextView titleText) {
        this.rootView = rootView;
        this.button = button;
        this.button2 = button2;
        this.checkBox = checkBox;
        this.checkBox2 = checkBox2;
        this.editText = editText;
        this.editText2 = editText2;
        this.editText3 = editText3;
        this.editText4 = editText4;
        this.titleText = titleText;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FormBinding inflate(@NonNull final LayoutInflater inflater) {
        // With no parent, the root gets no layout params from a container and is not attached to
        // anything.
        return inflate(inflater, null, false);
    }

    /**
     * The inflater is always told not to attach; when attachToParent is true the root is added
     * with addView instead. A non-null parent still supplies the root's layout params during
     * inflation. If attachToParent is true, parent must be non-null, otherwise the addView call
     * fails with a NullPointerException.
     */
    @NonNull
    public static FormBinding inflate(@NonNull final LayoutInflater inflater,
            @Nullable final ViewGroup parent, final boolean attachToParent) {
        final View root = inflater.inflate(R.layout.d9, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FormBinding bind(@NonNull final View rootView) {
        // On the first missing view, break out and report its resource name.
        int id;
        // Each step stores its id before searching, so after a break, id holds the lookup that
        // failed. Example: if both buttons are found but R.id.x0 is not, id is R.id.x0 at the
        // break and the exception message names that resource.
        missingId:
        {
            id = R.id.wd;
            final Button button = rootView.findViewById(R.id.wd);
            if (button == null) {
                break missingId;
            }

            id = R.id.wf;
            final Button button2 = rootView.findViewById(R.id.wf);
            if (button2 == null) {
                break missingId;
            }

            id = R.id.x0;
            final CheckBox checkBox = rootView.findViewById(R.id.x0);
            if (checkBox == null) {
                break missingId;
            }

            id = R.id.x1;
            final CheckBox checkBox2 = rootView.findViewById(R.id.x1);
            if (checkBox2 == null) {
                break missingId;
            }

            id = R.id.ya;
            final EditText editText = rootView.findViewById(R.id.ya);
            if (editText == null) {
                break missingId;
            }

            id = R.id.yb;
            final EditText editText2 = rootView.findViewById(R.id.yb);
            if (editText2 == null) {
                break missingId;
            }

            id = R.id.ye;
            final EditText editText3 = rootView.findViewById(R.id.ye);
            if (editText3 == null) {
                break missingId;
            }

            id = R.id.yk;
            final EditText editText4 = rootView.findViewById(R.id.yk);
            if (editText4 == null) {
                break missingId;
            }

            id = R.id.a6d;
            final BaseFara419TextView titleText = rootView.findViewById(R.id.a6d);
            if (titleText == null) {
                break missingId;
            }

            // Reached only when all nine lookups succeed. The cast to FrameLayout throws
            // ClassCastException if the root passed in is another view type.
            return new FormBinding((FrameLayout) rootView, button, button2, checkBox, checkBox2, editText, editText2, editText3, editText4, titleText);
        }
        // Turns the numeric id into its full resource name for the message, so the failing view
        // can be identified without looking up numbers.
        final String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
