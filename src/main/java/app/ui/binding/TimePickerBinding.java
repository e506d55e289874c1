/*
 * Binds a time-picker layout whose root is a BaseFara419RelativeLayout to thirteen children: four
 * LinearLayouts, four matching text views, a button, the time picker view, a title text, an image
 * button and a panel layout. inflate builds the tree from the layout resource and passes its root
 * to bind. bind looks up all thirteen children in a fixed order and records each id before its
 * lookup, so the first missing child is named in the thrown exception. Because the constructor is
 * private and only bind calls it, a returned binding has no null fields. The binding holds view
 * references only and adds no behaviour of its own.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.ValneRel.project.mywidget.Fara419TimePickerView;
import com.ValneRel.project.mywidget.base.BaseFara419RelativeLayout;
import com.ValneRel.project.mywidget.base.BaseFara419TextView;
import com.farsi.valnerel.R;

public final class TimePickerBinding implements ViewBinding {
    /**
     * Exposed through getRoot with its concrete layout type, so callers can use that type's
     * methods without casting.
     */
    @NonNull
    private final BaseFara419RelativeLayout rootView;

    @NonNull
    public final BaseFara419RelativeLayout panelLayout;

    @NonNull
    public final Button timePickerButton;

    @NonNull
    public final Fara419TimePickerView timePicker;

    @NonNull
    public final LinearLayout firstLayout;

    @NonNull
    public final BaseFara419TextView firstTextView;

    @NonNull
    public final LinearLayout fourthLayout;

    @NonNull
    public final BaseFara419TextView fourthTextView;

    @NonNull
    public final ImageButton imageButton;

    @NonNull
    public final LinearLayout secondLayout;

    @NonNull
    public final BaseFara419TextView secondTextView;

    @NonNull
    public final LinearLayout thirdLayout;

    @NonNull
    public final BaseFara419TextView thirdTextView;

    @NonNull
    public final BaseFara419TextView titleText;

    /**
     * Parameter order follows the lookups in bind, not the field declarations. For example,
     * imageButton comes first here because its lookup runs first. The final call in bind must
     * match position by position.
     */
    private TimePickerBinding(@NonNull final BaseFara419RelativeLayout rootView,
            @NonNull final ImageButton imageButton,
            @NonNull final LinearLayout firstLayout,
            @NonNull final LinearLayout secondLayout,
            @NonNull final LinearLayout thirdLayout,
            @NonNull final LinearLayout fourthLayout, @NonNull final Button timePickerButton,
            @NonNull final Fara419TimePickerView timePicker,
            @NonNull final BaseFara419TextView titleText,
            @NonNull final BaseFara419RelativeLayout panelLayout,
            @NonNull final BaseFara419TextView firstTextView,
            @NonNull final BaseFara419TextView secondTextView,
            @NonNull final BaseFara419TextView thirdTextView,
            @NonNull final BaseFara419TextView fourthTextView) {
        this.rootView = rootView;
        this.imageButton = imageButton;
        this.firstLayout = firstLayout;
        this.secondLayout = secondLayout;
        this.thirdLayout = thirdLayout;
        this.fourthLayout = fourthLayout;
        this.timePickerButton = timePickerButton;
        this.timePicker = timePicker;
        this.titleText = titleText;
        this.panelLayout = panelLayout;
        this.firstTextView = firstTextView;
        this.secondTextView = secondTextView;
        this.thirdTextView = thirdTextView;
        this.fourthTextView = fourthTextView;
    }

    @Override
    @NonNull
    public BaseFara419RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static TimePickerBinding inflate(@NonNull final LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The inflater is called with attach set to false, and the root is attached afterwards with
     * addView. That path needs a non-null parent whenever attachToParent is true, otherwise it
     * throws a NullPointerException.
     */
    @NonNull
    public static TimePickerBinding inflate(@NonNull final LayoutInflater inflater,
            @Nullable final ViewGroup parent, final boolean attachToParent) {
        final View root = inflater.inflate(R.layout.bs, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static TimePickerBinding bind(@NonNull final View rootView) {
        // On the first missing view, break out and report its resource name.
        int id;
        // The labelled block gives every failed lookup one exit that keeps the current id.
        // Example: if the image button and the first three layouts are found but the fourth is
        // not, id holds R.id.a1n at the break, and that resource is named in the message.
        missingId:
        {
            id = R.id.vu;
            final ImageButton imageButton = rootView.findViewById(R.id.vu);
            if (imageButton == null) {
                break missingId;
            }

            id = R.id.a0l;
            final LinearLayout firstLayout = rootView.findViewById(R.id.a0l);
            if (firstLayout == null) {
                break missingId;
            }

            id = R.id.a0s;
            final LinearLayout secondLayout = rootView.findViewById(R.id.a0s);
            if (secondLayout == null) {
                break missingId;
            }

            id = R.id.a0d;
            final LinearLayout thirdLayout = rootView.findViewById(R.id.a0d);
            if (thirdLayout == null) {
                break missingId;
            }

            id = R.id.a1n;
            final LinearLayout fourthLayout = rootView.findViewById(R.id.a1n);
            if (fourthLayout == null) {
                break missingId;
            }

            id = R.id.a25;
            final Button timePickerButton = rootView.findViewById(R.id.a25);
            if (timePickerButton == null) {
                break missingId;
            }

            // The time picker is looked up by the generic View type, like every other child, and
            // assigned to its declared type. If the view found under this id has another class,
            // the assignment throws ClassCastException instead of the missing-view message.
            id = R.id.a55;
            final Fara419TimePickerView timePicker = rootView.findViewById(R.id.a55);
            if (timePicker == null) {
                break missingId;
            }

            id = R.id.a56;
            final BaseFara419TextView titleText = rootView.findViewById(R.id.a56);
            if (titleText == null) {
                break missingId;
            }

            // findViewById also checks the view it is called on. If the root itself carried this
            // id, the root would be returned here as the panel layout.
            id = R.id.a58;
            final BaseFara419RelativeLayout panelLayout = rootView.findViewById(R.id.a58);
            if (panelLayout == null) {
                break missingId;
            }

            id = R.id.a6c;
            final BaseFara419TextView firstTextView = rootView.findViewById(R.id.a6c);
            if (firstTextView == null) {
                break missingId;
            }

            id = R.id.a6i;
            final BaseFara419TextView secondTextView = rootView.findViewById(R.id.a6i);
            if (secondTextView == null) {
                break missingId;
            }

            id = R.id.a60;
            final BaseFara419TextView thirdTextView = rootView.findViewById(R.id.a60);
            if (thirdTextView == null) {
                break missingId;
            }

            id = R.id.a7b;
            final BaseFara419TextView fourthTextView = rootView.findViewById(R.id.a7b);
            if (fourthTextView == null) {
                break missingId;
            }

            // Reached only after all thirteen lookups pass. The cast throws ClassCastException if
            // the root is not a BaseFara419RelativeLayout.
            return new TimePickerBinding((BaseFara419RelativeLayout) rootView, imageButton,
                    firstLayout, secondLayout, thirdLayout, fourthLayout, timePickerButton, timePicker, titleText, panelLayout, firstTextView, secondTextView, thirdTextView, fourthTextView);
        }
        // Turns the stored numeric id into its resource name so the exception points at the exact
        // child that was not found.
        final String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
