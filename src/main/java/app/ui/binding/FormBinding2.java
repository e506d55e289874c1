/*
 * Binds the views of the form layout R.layout.d_ to typed fields: a submit button, two check
 * boxes, two text fields, a button bar and a title. It follows the same flow as
 * CameraPreviewBinding: inflate builds the tree, bind looks up seven required views by ID, and the
 * private constructor stores them only when all were found. A missing view makes bind throw with
 * that view's resource name.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.ValneRel.project.mywidget.base.BaseFara419TextView;
import com.farsi.valnerel.R;

/**
 * ViewBinding class for the R.layout.d_ layout.
 * Binding for a form layout with EditTexts and CheckBoxes.
 */
public final class FormBinding2 implements ViewBinding {

    /**
     * Same object as formContainer, since bind passes the root for both.
     */
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final Button submitButton;

    @NonNull
    public final CheckBox firstCheckBox;

    @NonNull
    public final CheckBox secondCheckBox;

    @NonNull
    public final EditText firstEditText;

    @NonNull
    public final EditText secondEditText;

    @NonNull
    public final FrameLayout formContainer;

    @NonNull
    public final LinearLayout buttonBar;

    @NonNull
    public final BaseFara419TextView titleText;

    private FormBinding2(
            @NonNull FrameLayout rootView,
            @NonNull Button submitButton,
            @NonNull CheckBox firstCheckBox,
            @NonNull CheckBox secondCheckBox,
            @NonNull EditText firstEditText,
            @NonNull EditText secondEditText,
            @NonNull FrameLayout formContainer,
            @NonNull LinearLayout buttonBar,
            @NonNull BaseFara419TextView titleText) {
        this.rootView = rootView;
        this.submitButton = submitButton;
        this.firstCheckBox = firstCheckBox;
        this.secondCheckBox = secondCheckBox;
        this.firstEditText = firstEditText;
        this.secondEditText = secondEditText;
        this.formContainer = formContainer;
        this.buttonBar = buttonBar;
        this.titleText = titleText;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FormBinding2 inflate(@NonNull LayoutInflater inflater) {
        // Passes no parent, so the caller must place getRoot into a container itself.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FormBinding2 inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The parent only supplies layout parameters here. Attaching happens on the next lines, so
        // the layout's own root, not the parent, reaches bind.
        View root = inflater.inflate(R.layout.d_, parent, false);
        // attachToParent true needs a non-null parent, because addView is called on it.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FormBinding2 bind(@NonNull View rootView) {
        // Tracks the ID being checked so that the error path below can name the missing view.
        int id;
        missingId:
        {
            id = R.id.wp;
            Button submitButton = rootView.findViewById(R.id.wp);
            if (submitButton == null) {
                break missingId;
            }

            id = R.id.x0;
            CheckBox firstCheckBox = rootView.findViewById(R.id.x0);
            if (firstCheckBox == null) {
                break missingId;
            }

            id = R.id.x1;
            CheckBox secondCheckBox = rootView.findViewById(R.id.x1);
            if (secondCheckBox == null) {
                break missingId;
            }

            id = R.id.yb;
            EditText firstEditText = rootView.findViewById(R.id.yb);
            if (firstEditText == null) {
                break missingId;
            }

            id = R.id.yk;
            EditText secondEditText = rootView.findViewById(R.id.yk);
            if (secondEditText == null) {
                break missingId;
            }

            // The root itself, cast without a lookup. A root that is not a FrameLayout throws
            // ClassCastException here, after the first five checks have passed.
            FrameLayout formContainer = (FrameLayout) rootView;

            id = R.id.a1g;
            LinearLayout buttonBar = rootView.findViewById(R.id.a1g);
            if (buttonBar == null) {
                break missingId;
            }

            id = R.id.a71;
            BaseFara419TextView titleText = rootView.findViewById(R.id.a71);
            if (titleText == null) {
                break missingId;
            }

            // formContainer is passed twice because it serves as both the private root and the
            // public field.
            return new FormBinding2(
                    formContainer,
                    submitButton,
                    firstCheckBox,
                    secondCheckBox,
                    firstEditText,
                    secondEditText,
                    formContainer,
                    buttonBar,
                    titleText
            );
        }

        // Only the first missing view in lookup order is reported. If wp and a71 are both absent,
        // the message names wp.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: " + missingId);
    }
}
