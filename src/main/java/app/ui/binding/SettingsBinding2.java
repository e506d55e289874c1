/*
 * Binds a layout of eighteen children under a LinearLayout root: a title row (ImageButton, title
 * text and its BaseFara419RelativeLayout), a Button, two AppCompatCheckBox views with two option
 * layouts, a SwitchCompat, four row layouts and five more BaseFara419TextView views. inflate
 * builds the tree and passes it to bind. bind resolves every child by ID one after another and
 * constructs the instance only after all lookups succeed. The title IDs R.id.vu, R.id.a56 and
 * R.id.a58 are the same ones RecyclerListBinding, TabbedBarBinding and ToolbarRowBinding look up
 * for their title views.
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
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.SwitchCompat;
import androidx.viewbinding.ViewBinding;

import com.ValneRel.project.mywidget.base.BaseFara419RelativeLayout;
import com.ValneRel.project.mywidget.base.BaseFara419TextView;
import com.farsi.valnerel.R;

public final class SettingsBinding2 implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;
    /**
     * The constructor sets each public field once, and bind calls it only after every lookup
     * returned non-null, so no field of a built instance is null.
     */
    @NonNull
    public final Button button;
    @NonNull
    public final AppCompatCheckBox firstCheckBox;
    @NonNull
    public final AppCompatCheckBox secondCheckBox;
    @NonNull
    public final BaseFara419RelativeLayout firstOptionLayout;
    @NonNull
    public final BaseFara419RelativeLayout secondOptionLayout;
    @NonNull
    public final SwitchCompat switchView;
    @NonNull
    public final ImageButton titleButton;
    @NonNull
    public final LinearLayout rowLayout;
    @NonNull
    public final BaseFara419RelativeLayout rowItemLayout;
    @NonNull
    public final LinearLayout secondRowLayout;
    @NonNull
    public final LinearLayout thirdRowLayout;
    @NonNull
    public final BaseFara419TextView titleText;
    @NonNull
    public final BaseFara419RelativeLayout titleLayout;
    @NonNull
    public final BaseFara419TextView infoText;
    @NonNull
    public final BaseFara419TextView statusText;
    @NonNull
    public final BaseFara419TextView firstLabelText;
    @NonNull
    public final BaseFara419TextView secondLabelText;
    @NonNull
    public final BaseFara419TextView thirdLabelText;

    /**
     * The constructor is private, so instances come only from bind; its arguments follow the same
     * order as the lookups there, which keeps each found view paired with the right field.
     */
    private SettingsBinding2(@NonNull LinearLayout rootView, @NonNull Button button,
            @NonNull AppCompatCheckBox firstCheckBox, @NonNull AppCompatCheckBox secondCheckBox,
            @NonNull BaseFara419RelativeLayout firstOptionLayout, @NonNull BaseFara419RelativeLayout secondOptionLayout,
            @NonNull SwitchCompat switchView, @NonNull ImageButton titleButton,
            @NonNull LinearLayout rowLayout, @NonNull BaseFara419RelativeLayout rowItemLayout,
            @NonNull LinearLayout secondRowLayout, @NonNull LinearLayout thirdRowLayout,
            @NonNull BaseFara419TextView titleText, @NonNull BaseFara419RelativeLayout titleLayout,
            @NonNull BaseFara419TextView infoText, @NonNull BaseFara419TextView statusText,
            @NonNull BaseFara419TextView firstLabelText, @NonNull BaseFara419TextView secondLabelText,
            @NonNull BaseFara419TextView thirdLabelText) {
        this.rootView = rootView;
        this.button = button;
        this.firstCheckBox = firstCheckBox;
        this.secondCheckBox = secondCheckBox;
        this.firstOptionLayout = firstOptionLayout;
        this.secondOptionLayout = secondOptionLayout;
        this.switchView = switchView;
        this.titleButton = titleButton;
        this.rowLayout = rowLayout;
        this.rowItemLayout = rowItemLayout;
        this.secondRowLayout = secondRowLayout;
        this.thirdRowLayout = thirdRowLayout;
        this.titleText = titleText;
        this.titleLayout = titleLayout;
        this.infoText = infoText;
        this.statusText = statusText;
        this.firstLabelText = firstLabelText;
        this.secondLabelText = secondLabelText;
        this.thirdLabelText = thirdLabelText;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static SettingsBinding2 inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static SettingsBinding2 inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The parent, if any, shapes the layout params only, and attaching is done below; a true
        // attachToParent with a null parent fails at addView.
        View root = inflater.inflate(R.layout.al, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static SettingsBinding2 bind(@NonNull View rootView) {
        int id;
        // id is overwritten before each of the eighteen lookups, so a break out of this block
        // leaves it naming the first view not found; for example, if R.id.d6 through R.id.u0 are
        // present but R.id.vu is not, the remaining eleven IDs are never searched.
        missingId: {
            id = R.id.d6;
            Button button = rootView.findViewById(R.id.d6);
            if (button == null) {
                break missingId;
            }

            id = R.id.ed;
            // The result of findViewById is cast to the declared type on assignment, so a view
            // with this ID but of another type throws ClassCastException instead of reaching the
            // null check.
            AppCompatCheckBox firstCheckBox = rootView.findViewById(R.id.ed);
            if (firstCheckBox == null) {
                break missingId;
            }

            id = R.id.ee;
            AppCompatCheckBox secondCheckBox = rootView.findViewById(R.id.ee);
            if (secondCheckBox == null) {
                break missingId;
            }

            id = R.id.rf;
            BaseFara419RelativeLayout firstOptionLayout = rootView.findViewById(R.id.rf);
            if (firstOptionLayout == null) {
                break missingId;
            }

            id = R.id.rg;
            BaseFara419RelativeLayout secondOptionLayout = rootView.findViewById(R.id.rg);
            if (secondOptionLayout == null) {
                break missingId;
            }

            id = R.id.u0;
            SwitchCompat switchView = rootView.findViewById(R.id.u0);
            if (switchView == null) {
                break missingId;
            }

            // This is the same title-button ID the other bindings in this package use; if it is
            // missing, the message reports its resource name.
            id = R.id.vu;
            ImageButton titleButton = rootView.findViewById(R.id.vu);
            if (titleButton == null) {
                break missingId;
            }

            id = R.id.a1b;
            LinearLayout rowLayout = rootView.findViewById(R.id.a1b);
            if (rowLayout == null) {
                break missingId;
            }

            id = R.id.a1d;
            BaseFara419RelativeLayout rowItemLayout = rootView.findViewById(R.id.a1d);
            if (rowItemLayout == null) {
                break missingId;
            }

            id = R.id.a1e;
            LinearLayout secondRowLayout = rootView.findViewById(R.id.a1e);
            if (secondRowLayout == null) {
                break missingId;
            }

            id = R.id.a1f;
            LinearLayout thirdRowLayout = rootView.findViewById(R.id.a1f);
            if (thirdRowLayout == null) {
                break missingId;
            }

            id = R.id.a56;
            BaseFara419TextView titleText = rootView.findViewById(R.id.a56);
            if (titleText == null) {
                break missingId;
            }

            id = R.id.a58;
            BaseFara419RelativeLayout titleLayout = rootView.findViewById(R.id.a58);
            if (titleLayout == null) {
                break missingId;
            }

            id = R.id.a79;
            BaseFara419TextView infoText = rootView.findViewById(R.id.a79);
            if (infoText == null) {
                break missingId;
            }

            id = R.id.a93;
            BaseFara419TextView statusText = rootView.findViewById(R.id.a93);
            if (statusText == null) {
                break missingId;
            }

            id = R.id.a_4;
            BaseFara419TextView firstLabelText = rootView.findViewById(R.id.a_4);
            if (firstLabelText == null) {
                break missingId;
            }

            id = R.id.a_5;
            BaseFara419TextView secondLabelText = rootView.findViewById(R.id.a_5);
            if (secondLabelText == null) {
                break missingId;
            }

            id = R.id.a_6;
            BaseFara419TextView thirdLabelText = rootView.findViewById(R.id.a_6);
            if (thirdLabelText == null) {
                break missingId;
            }

            // The root must itself be a LinearLayout; any other root type fails this cast after
            // all children were found.
            return new SettingsBinding2((LinearLayout) rootView, button, firstCheckBox, secondCheckBox,
                    firstOptionLayout, secondOptionLayout, switchView, titleButton,
                    rowLayout, rowItemLayout, secondRowLayout, thirdRowLayout,
                    titleText, titleLayout, infoText, statusText,
                    firstLabelText, secondLabelText, thirdLabelText);
        }
        // This runs only after a break, so id is always one of the IDs above; getResourceName
        // turns it into its package:type/name form for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
