/*
 * Binds a large layout whose root is a custom relative layout and exposes thirty-one public view
 * fields. inflate creates the layout and passes its root to bind, which looks up thirty views by
 * id in a fixed order. Twenty-nine of those lookups are required, and the first required view that
 * is absent aborts the bind with an exception naming its id. headerLayout is the one optional view
 * and may be null. footerLayout is not looked up at all: bind passes the root itself for it, so
 * footerLayout and getRoot() return the same object.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.viewbinding.ViewBinding;

import com.ValneRel.project.mywidget.base.BaseFara419RelativeLayout;
import com.ValneRel.project.mywidget.base.BaseFara419TextView;
import com.farsi.valnerel.R;

public final class SettingsItemBinding implements ViewBinding {

    @NonNull
    public final AppCompatCheckBox appCheckBox;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final LinearLayout contentLayout;

    @NonNull
    public final TextView subtitleText;

    @NonNull
    public final TextView summaryText;

    /**
     * Nullable because bind never checks this lookup; it is null when the tree lacks R.id.rc, so
     * callers must check it before use.
     */
    @Nullable
    public final BaseFara419RelativeLayout headerLayout;

    @NonNull
    public final CheckBox optionCheckBox;

    @NonNull
    public final Button actionButton;

    @NonNull
    public final CheckBox secondCheckBox;

    @NonNull
    public final ImageView iconImage;

    @NonNull
    public final BaseFara419TextView labelText;

    @NonNull
    public final ImageView firstImage;

    @NonNull
    public final ImageView secondImage;

    @NonNull
    public final ImageView thirdImage;

    /**
     * Holds the same object as rootLayout, because bind passes the cast root for both parameters;
     * anything done through either field acts on the root view.
     */
    @NonNull
    public final BaseFara419RelativeLayout footerLayout;

    @NonNull
    public final LinearLayout row1Layout;

    @NonNull
    public final LinearLayout row2Layout;

    @NonNull
    public final LinearLayout row3Layout;

    @NonNull
    public final LinearLayout row4Layout;

    @NonNull
    public final LinearLayout row5Layout;

    @NonNull
    public final LinearLayout row6Layout;

    @NonNull
    public final ImageView closeImage;

    @NonNull
    public final Button cancelButton;

    @NonNull
    public final EditText inputEdit;

    @NonNull
    public final AutoCompleteTextView searchInput;

    @NonNull
    public final BaseFara419TextView hintText;

    @NonNull
    public final Button confirmButton;

    @NonNull
    public final Spinner typeSpinner;

    @NonNull
    public final BaseFara419TextView detailText;

    @NonNull
    public final BaseFara419TextView valueText;

    @NonNull
    public final ImageView photoImage;
    @NonNull
    private final BaseFara419RelativeLayout rootLayout;

    /**
     * Takes views in the order bind finds them, with footerLayout placed between thirdImage and
     * the rows. Swapping two arguments of the same type, such as the ImageViews or the row
     * layouts, would still type-check but would bind the wrong views.
     */
    private SettingsItemBinding(@NonNull BaseFara419RelativeLayout rootLayout,
                                @NonNull AppCompatCheckBox appCheckBox,
                                @NonNull TextView titleText,
                                @NonNull LinearLayout contentLayout,
                                @NonNull TextView subtitleText,
                                @NonNull TextView summaryText,
                                @Nullable BaseFara419RelativeLayout headerLayout,
                                @NonNull CheckBox optionCheckBox,
                                @NonNull Button actionButton,
                                @NonNull CheckBox secondCheckBox,
                                @NonNull ImageView iconImage,
                                @NonNull BaseFara419TextView labelText,
                                @NonNull ImageView firstImage,
                                @NonNull ImageView secondImage,
                                @NonNull ImageView thirdImage,
                                @NonNull BaseFara419RelativeLayout footerLayout,
                                @NonNull LinearLayout row1Layout,
                                @NonNull LinearLayout row2Layout,
                                @NonNull LinearLayout row3Layout,
                                @NonNull LinearLayout row4Layout,
                                @NonNull LinearLayout row5Layout,
                                @NonNull LinearLayout row6Layout,
                                @NonNull ImageView closeImage,
                                @NonNull Button cancelButton,
                                @NonNull EditText inputEdit,
                                @NonNull AutoCompleteTextView searchInput,
                                @NonNull BaseFara419TextView hintText,
                                @NonNull Button confirmButton,
                                @NonNull Spinner typeSpinner,
                                @NonNull BaseFara419TextView detailText,
                                @NonNull BaseFara419TextView valueText,
                                @NonNull ImageView photoImage) {
        this.rootLayout = rootLayout;
        this.appCheckBox = appCheckBox;
        this.titleText = titleText;
        this.contentLayout = contentLayout;
        this.subtitleText = subtitleText;
        this.summaryText = summaryText;
        this.headerLayout = headerLayout;
        this.optionCheckBox = optionCheckBox;
        this.actionButton = actionButton;
        this.secondCheckBox = secondCheckBox;
        this.iconImage = iconImage;
        this.labelText = labelText;
        this.firstImage = firstImage;
        this.secondImage = secondImage;
        this.thirdImage = thirdImage;
        this.footerLayout = footerLayout;
        this.row1Layout = row1Layout;
        this.row2Layout = row2Layout;
        this.row3Layout = row3Layout;
        this.row4Layout = row4Layout;
        this.row5Layout = row5Layout;
        this.row6Layout = row6Layout;
        this.closeImage = closeImage;
        this.cancelButton = cancelButton;
        this.inputEdit = inputEdit;
        this.searchInput = searchInput;
        this.hintText = hintText;
        this.confirmButton = confirmButton;
        this.typeSpinner = typeSpinner;
        this.detailText = detailText;
        this.valueText = valueText;
        this.photoImage = photoImage;
    }

    @NonNull
    public static SettingsItemBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the root gets no layout params from a container at inflation
        // and must be added by the caller before it is shown.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static SettingsItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so the inflater returns the layout root that bind casts. When
        // attachToParent is true, parent must be non-null because addView is called on it
        // directly.
        View root = inflater.inflate(R.layout.e9, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static SettingsItemBinding bind(@NonNull View rootView) {
        // Holds the id of the lookup in progress; when a required check breaks out of missing_id,
        // it names the view that was not found.
        int id;
        // Each required lookup leaves this block with the id of the first missing view.
        missing_id: {
            // Lookups run in this order and stop at the first absent required view. For example,
            // if appCheckBox and titleText resolve but R.id.iw does not, id stays R.id.iw and
            // nothing after it is looked up.
            id = R.id.ec;
            AppCompatCheckBox appCheckBox = rootView.findViewById(id);
            if (appCheckBox == null) break missing_id;

            id = R.id.it;
            TextView titleText = rootView.findViewById(id);
            if (titleText == null) break missing_id;

            id = R.id.iw;
            LinearLayout contentLayout = rootView.findViewById(id);
            if (contentLayout == null) break missing_id;

            id = R.id.j5;
            TextView subtitleText = rootView.findViewById(id);
            if (subtitleText == null) break missing_id;

            id = R.id.j6;
            TextView summaryText = rootView.findViewById(id);
            if (summaryText == null) break missing_id;

            // Optional view: not checked for null.
            id = R.id.rc;
            // When this returns null, nothing breaks; id is overwritten by the next assignment
            // before any further check, so R.id.rc never appears in the error.
            BaseFara419RelativeLayout headerLayout = rootView.findViewById(id);

            // Required checks resume here; a missing R.id.vt is reported as usual whether or not
            // R.id.rc was found.
            id = R.id.vt;
            CheckBox optionCheckBox = rootView.findViewById(id);
            if (optionCheckBox == null) break missing_id;

            id = R.id.w6;
            Button actionButton = rootView.findViewById(id);
            if (actionButton == null) break missing_id;

            id = R.id.x0;
            CheckBox secondCheckBox = rootView.findViewById(id);
            if (secondCheckBox == null) break missing_id;

            id = R.id.yo;
            ImageView iconImage = rootView.findViewById(id);
            if (iconImage == null) break missing_id;

            id = R.id.yr;
            BaseFara419TextView labelText = rootView.findViewById(id);
            if (labelText == null) break missing_id;

            id = R.id.zo;
            ImageView firstImage = rootView.findViewById(id);
            if (firstImage == null) break missing_id;

            id = R.id.zp;
            ImageView secondImage = rootView.findViewById(id);
            if (secondImage == null) break missing_id;

            id = R.id.zf;
            ImageView thirdImage = rootView.findViewById(id);
            if (thirdImage == null) break missing_id;

            // The cast happens partway through the lookups. If the root is not the custom relative
            // layout type, ClassCastException is thrown here after fourteen lookups, and no later
            // absent view is reported.
            BaseFara419RelativeLayout root = (BaseFara419RelativeLayout) rootView;

            // The six row layouts share one type, so this id-to-variable pairing is the only thing
            // that keeps them apart; the constructor receives them in this same order.
            id = R.id.a0t;
            LinearLayout row1Layout = rootView.findViewById(id);
            if (row1Layout == null) break missing_id;

            id = R.id.a0y;
            LinearLayout row2Layout = rootView.findViewById(id);
            if (row2Layout == null) break missing_id;

            id = R.id.a12;
            LinearLayout row3Layout = rootView.findViewById(id);
            if (row3Layout == null) break missing_id;

            id = R.id.a19;
            LinearLayout row4Layout = rootView.findViewById(id);
            if (row4Layout == null) break missing_id;

            id = R.id.a0e;
            LinearLayout row5Layout = rootView.findViewById(id);
            if (row5Layout == null) break missing_id;

            id = R.id.a1t;
            LinearLayout row6Layout = rootView.findViewById(id);
            if (row6Layout == null) break missing_id;

            id = R.id.vi;
            ImageView closeImage = rootView.findViewById(id);
            if (closeImage == null) break missing_id;

            id = R.id.a1x;
            Button cancelButton = rootView.findViewById(id);
            if (cancelButton == null) break missing_id;

            id = R.id.a1y;
            EditText inputEdit = rootView.findViewById(id);
            if (inputEdit == null) break missing_id;

            id = R.id.a1z;
            // findViewById's generic result is cast at this assignment, so if the view under
            // R.id.a1z is of another class, a ClassCastException occurs here rather than the
            // missing-view exception.
            AutoCompleteTextView searchInput = rootView.findViewById(id);
            if (searchInput == null) break missing_id;

            id = R.id.a3h;
            BaseFara419TextView hintText = rootView.findViewById(id);
            if (hintText == null) break missing_id;

            id = R.id.a4a;
            Button confirmButton = rootView.findViewById(id);
            if (confirmButton == null) break missing_id;

            id = R.id.a4h;
            Spinner typeSpinner = rootView.findViewById(id);
            if (typeSpinner == null) break missing_id;

            id = R.id.a6u;
            BaseFara419TextView detailText = rootView.findViewById(id);
            if (detailText == null) break missing_id;

            id = R.id.a61;
            BaseFara419TextView valueText = rootView.findViewById(id);
            if (valueText == null) break missing_id;

            id = R.id.a7v;
            ImageView photoImage = rootView.findViewById(id);
            if (photoImage == null) break missing_id;

            // root is passed twice, as the root and again in the footerLayout position.
            // headerLayout is passed even when null. Reaching this line means all twenty-nine
            // required lookups succeeded.
            return new SettingsItemBinding(root, appCheckBox, titleText, contentLayout, subtitleText,
                    summaryText, headerLayout, optionCheckBox, actionButton, secondCheckBox, iconImage,
                    labelText, firstImage, secondImage, thirdImage, root, row1Layout, row2Layout,
                    row3Layout, row4Layout, row5Layout, row6Layout, closeImage, cancelButton, inputEdit,
                    searchInput, hintText, confirmButton, typeSpinner, detailText, valueText, photoImage);
        }
        // getResourceName converts the id to its package:type/entry form for the message; when
        // several views are absent, only the first in lookup order is named.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @Override
    @NonNull
    public BaseFara419RelativeLayout getRoot() {
        return rootLayout;
    }

}
