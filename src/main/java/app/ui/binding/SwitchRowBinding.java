/*
 * Gives typed access to the nine child views of a row layout whose root is a LinearLayout. These
 * include a SwitchCompat, an ImageButton, an ImageView, four LinearLayouts, a text view and a
 * relative container. inflate builds the tree from layout af, optionally attaches it, and passes
 * it to bind. bind resolves the nine ids in a fixed nested order and constructs the binding only
 * when all are present; otherwise it throws NullPointerException with the missing id's resource
 * name.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.viewbinding.ViewBinding;

import com.ValneRel.project.mywidget.base.BaseFara419RelativeLayout;
import com.ValneRel.project.mywidget.base.BaseFara419TextView;
import com.farsi.valnerel.R;

public final class SwitchRowBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootLayout;

    @NonNull
    public final ImageButton actionButton;

    @NonNull
    public final LinearLayout rowOne;

    @NonNull
    public final LinearLayout rowTwo;

    @NonNull
    public final LinearLayout rowThree;

    @NonNull
    public final LinearLayout rowFour;

    @NonNull
    public final BaseFara419RelativeLayout footerLayout;

    @NonNull
    public final ImageView logoView;

    @NonNull
    public final BaseFara419TextView labelText;

    @NonNull
    public final SwitchCompat toggleSwitch;

    /**
     * Parameters are in bind's lookup order, not field order. The four LinearLayout parameters
     * share a type, so swapping rowOne to rowFour in the call would still compile.
     */
    private SwitchRowBinding(@NonNull LinearLayout rootLayout, @NonNull SwitchCompat toggleSwitch,
            @NonNull ImageButton actionButton, @NonNull ImageView logoViewParam, @NonNull LinearLayout rowOne,
            @NonNull LinearLayout rowTwoParam, @NonNull LinearLayout rowThree, @NonNull LinearLayout rowFour,
            @NonNull BaseFara419TextView labelText, @NonNull BaseFara419RelativeLayout footerLayout) {
        this.rootLayout = rootLayout;
        this.toggleSwitch = toggleSwitch;
        this.actionButton = actionButton;
        logoView = logoViewParam;
        this.rowOne = rowOne;
        rowTwo = rowTwoParam;
        this.rowThree = rowThree;
        this.rowFour = rowFour;
        this.labelText = labelText;
        this.footerLayout = footerLayout;
    }

    @NonNull
    public static SwitchRowBinding bind(@NonNull View view) {
        // viewId is reassigned before every lookup, so the throw after the nesting names the first
        // id that returned null.
        int viewId = R.id.ry;
        SwitchCompat toggleSwitch = ((SwitchCompat) (view.findViewById(R.id.ry)));
        if (toggleSwitch != null) {
            // The id vu is also used by the playback controls binding, for an ImageView. Here it
            // must be an ImageButton, and each bind searches only the tree it is given, so the
            // reuse does not clash.
            viewId = R.id.vu;
            ImageButton actionButton = ((ImageButton) (view.findViewById(R.id.vu)));
            if (actionButton != null) {
                viewId = R.id.z1;
                ImageView logoView = ((ImageView) (view.findViewById(R.id.z1)));
                if (logoView != null) {
                    // The four rows are queried in the order a0h, a1h, a0b, a1r, which is not the
                    // order of the ids' names; with a1h and a0b both missing, the message names
                    // a1h because it is checked first.
                    viewId = R.id.a0h;
                    LinearLayout rowOne = ((LinearLayout) (view.findViewById(R.id.a0h)));
                    if (rowOne != null) {
                        viewId = R.id.a1h;
                        LinearLayout rowTwo = ((LinearLayout) (view.findViewById(R.id.a1h)));
                        if (rowTwo != null) {
                            viewId = R.id.a0b;
                            LinearLayout rowThree = ((LinearLayout) (view.findViewById(R.id.a0b)));
                            if (rowThree != null) {
                                viewId = R.id.a1r;
                                LinearLayout rowFour = ((LinearLayout) (view.findViewById(R.id.a1r)));
                                if (rowFour != null) {
                                    viewId = R.id.a56;
                                    BaseFara419TextView labelText = ((BaseFara419TextView) (view.findViewById(R.id.a56)));
                                    if (labelText != null) {
                                        // a58 is the last lookup; reaching the constructor means
                                        // all nine views were found.
                                        viewId = R.id.a58;
                                        BaseFara419RelativeLayout footerLayout = ((BaseFara419RelativeLayout) (view.findViewById(R.id.a58)));
                                        if (footerLayout != null) {
                                            // The root is cast only after all children exist, so a
                                            // wrong root type shows up as ClassCastException
                                            // rather than as a missing view.
                                            return new SwitchRowBinding((LinearLayout) view, toggleSwitch, actionButton, logoView,
                                                    rowOne, rowTwo, rowThree, rowFour, labelText, footerLayout);
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        String resourceName = view.getResources().getResourceName(viewId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @NonNull
    public static SwitchRowBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static SwitchRowBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // attachToRoot is false, so inflate returns the LinearLayout itself, and a non-null parent
        // still supplies its layout params. attachToParent true needs a non-null parent for
        // addView.
        View view = inflater.inflate(R.layout.af, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        // Returns the same LinearLayout that bind received as its view argument.
        return rootLayout;
    }
}
