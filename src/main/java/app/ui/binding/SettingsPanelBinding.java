/*
 * Gives typed access to the views of a settings panel layout whose root is a NestedScrollView.
 * These include header and footer containers, two side panels, a radio group with two radio
 * buttons, a RecyclerView, a SeekBar, six Buttons, six ImageButtons, several text views and an
 * ImageView. inflate builds the tree from layout e1 without attaching it, adds it to the parent
 * only on request, and hands it to bind. bind makes thirty-one id lookups in a fixed nested order
 * and constructs the binding only if every one succeeds; the first null ends the chain with a
 * NullPointerException naming that id.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.ValneRel.project.mywidget.base.BaseFara419RelativeLayout;
import com.ValneRel.project.mywidget.base.BaseFara419TextView;
import com.farsi.valnerel.R;

public final class SettingsPanelBinding implements ViewBinding {
    @NonNull
    private final NestedScrollView rootScroll;

    /**
     * The six Buttons, firstButton to sixthButton, map in order to ids a2o through a2t, and bind
     * queries them in that same order.
     */
    @NonNull
    public final Button firstButton;

    @NonNull
    public final Button secondButton;

    @NonNull
    public final Button thirdButton;

    @NonNull
    public final Button fourthButton;

    @NonNull
    public final Button fifthButton;

    @NonNull
    public final Button sixthButton;

    @NonNull
    public final BaseFara419RelativeLayout footerLayout;

    @NonNull
    public final LinearLayout footerRowOne;

    @NonNull
    public final LinearLayout footerRowTwo;

    @NonNull
    public final LinearLayout footerRowThree;

    @NonNull
    public final BaseFara419TextView footerTextOne;

    @NonNull
    public final BaseFara419TextView footerTextTwo;

    @NonNull
    public final BaseFara419TextView footerTextThree;

    /**
     * scrollContent is not looked up by id: bind passes the root itself, so it is the same object
     * getRoot() returns.
     */
    @NonNull
    public final NestedScrollView scrollContent;

    /**
     * The five numbered ImageButtons map in order to ids a2u through a2y; closeButton is a
     * separate ImageButton resolved later.
     */
    @NonNull
    public final ImageButton firstImageButton;

    @NonNull
    public final ImageButton secondImageButton;

    @NonNull
    public final ImageButton thirdImageButton;

    @NonNull
    public final ImageButton fourthImageButton;

    @NonNull
    public final ImageButton fifthImageButton;

    @NonNull
    public final BaseFara419RelativeLayout headerLayout;

    @NonNull
    public final RadioButton secondRadio;

    @NonNull
    public final ImageView iconView;

    @NonNull
    public final RadioButton firstRadio;

    /**
     * radioGroup and the two RadioButtons are resolved independently, each by its own id.
     */
    @NonNull
    public final RadioGroup radioGroup;

    @NonNull
    public final SeekBar volumeSeekBar;

    @NonNull
    public final ImageButton closeButton;

    @NonNull
    public final LinearLayout leftPanel;

    @NonNull
    public final RecyclerView optionList;

    @NonNull
    public final LinearLayout rightPanel;

    @NonNull
    public final TextView statusText;

    @NonNull
    public final BaseFara419TextView titleText;

    @NonNull
    public final BaseFara419TextView subtitleText;

    /**
     * Thirty-three parameters: the root, then the thirty-one looked-up views in lookup order, with
     * the root again in the thirteenth position for scrollContent. Keep this signature and the
     * call in bind aligned when adding or removing a view, because several neighbouring parameters
     * share a type and a swap would still compile.
     */
    private SettingsPanelBinding(@NonNull NestedScrollView rootScroll, @NonNull BaseFara419RelativeLayout headerLayout,
            @NonNull LinearLayout leftPanel, @NonNull LinearLayout rightPanelParam, @NonNull RadioButton firstRadio,
            @NonNull RadioButton secondRadioParam, @NonNull RecyclerView optionList, @NonNull RadioGroup radioGroup,
            @NonNull SeekBar volumeSeekBar, @NonNull BaseFara419TextView titleText, @NonNull BaseFara419TextView subtitleText,
            @NonNull ImageView iconView, @NonNull NestedScrollView scrollContent, @NonNull Button firstButton,
            @NonNull Button secondButton, @NonNull Button thirdButton, @NonNull Button fourthButton, @NonNull Button fifthButton,
            @NonNull Button sixthButton, @NonNull ImageButton firstImageButton, @NonNull ImageButton secondImageButton,
            @NonNull ImageButton thirdImageButton, @NonNull ImageButton fourthImageButton, @NonNull ImageButton fifthImageButton,
            @NonNull BaseFara419RelativeLayout footerLayout, @NonNull LinearLayout footerRowOne,
            @NonNull LinearLayout footerRowTwoParam, @NonNull LinearLayout footerRowThreeParam,
            @NonNull BaseFara419TextView footerTextOneParam, @NonNull BaseFara419TextView footerTextTwoParam,
            @NonNull BaseFara419TextView footerTextThreeParam, @NonNull ImageButton closeButtonParam,
            @NonNull TextView statusTextParam) {
        // Every field is final and set once here, so a binding keeps referring to the one tree it
        // was created from.
        this.rootScroll = rootScroll;
        this.headerLayout = headerLayout;
        this.leftPanel = leftPanel;
        rightPanel = rightPanelParam;
        this.firstRadio = firstRadio;
        secondRadio = secondRadioParam;
        this.optionList = optionList;
        this.radioGroup = radioGroup;
        this.volumeSeekBar = volumeSeekBar;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.iconView = iconView;
        this.scrollContent = scrollContent;
        this.firstButton = firstButton;
        this.secondButton = secondButton;
        this.thirdButton = thirdButton;
        this.fourthButton = fourthButton;
        this.fifthButton = fifthButton;
        this.sixthButton = sixthButton;
        this.firstImageButton = firstImageButton;
        this.secondImageButton = secondImageButton;
        this.thirdImageButton = thirdImageButton;
        this.fourthImageButton = fourthImageButton;
        this.fifthImageButton = fifthImageButton;
        this.footerLayout = footerLayout;
        this.footerRowOne = footerRowOne;
        footerRowTwo = footerRowTwoParam;
        footerRowThree = footerRowThreeParam;
        footerTextOne = footerTextOneParam;
        footerTextTwo = footerTextTwoParam;
        footerTextThree = footerTextThreeParam;
        closeButton = closeButtonParam;
        statusText = statusTextParam;
    }

    /**
     * Can be called on a tree inflated elsewhere, provided its root is a NestedScrollView and all
     * thirty-one ids resolve within it; calling bind twice on one tree yields two bindings over
     * the same views.
     */
    @NonNull
    public static SettingsPanelBinding bind(@NonNull View view) {
        // viewId tracks the id about to be queried. Every branch below reassigns it before its
        // findViewById, so the single throw after the nesting reports the lookup that returned
        // null.
        int viewId = R.id.le;
        // findViewById searches this view and its descendants. The cast throws ClassCastException,
        // not the missing-view exception, if the id exists on a view of another class.
        BaseFara419RelativeLayout headerLayout = ((BaseFara419RelativeLayout) (view.findViewById(R.id.le)));
        if (headerLayout != null) {
            viewId = R.id.lz;
            // Lookups two and three fetch the two side panels; a null at lz is reported even if m1
            // is also absent, because lookups stop at the first failure.
            LinearLayout leftPanel = ((LinearLayout) (view.findViewById(R.id.lz)));
            if (leftPanel != null) {
                viewId = R.id.m1;
                LinearLayout rightPanel = ((LinearLayout) (view.findViewById(R.id.m1)));
                if (rightPanel != null) {
                    viewId = R.id.ql;
                    // The radio buttons are looked up from the root rather than from radioGroup,
                    // so they are found wherever they sit in the tree; bind does not check that
                    // they are children of radioGroup.
                    RadioButton firstRadio = ((RadioButton) (view.findViewById(R.id.ql)));
                    if (firstRadio != null) {
                        viewId = R.id.qm;
                        RadioButton secondRadio = ((RadioButton) (view.findViewById(R.id.qm)));
                        if (secondRadio != null) {
                            viewId = R.id.qt;
                            // bind only resolves the RecyclerView; nothing here sets its adapter
                            // or layout manager.
                            RecyclerView optionList = ((RecyclerView) (view.findViewById(R.id.qt)));
                            if (optionList != null) {
                                viewId = R.id.qz;
                                // The group is looked up after both of its buttons, so a layout
                                // missing the group but not the buttons reports qz.
                                RadioGroup radioGroup = ((RadioGroup) (view.findViewById(R.id.qz)));
                                if (radioGroup != null) {
                                    viewId = R.id.sg;
                                    // The SeekBar is kept with whatever range and progress the
                                    // layout defines; bind sets no listener or value.
                                    SeekBar volumeSeekBar = ((SeekBar) (view.findViewById(R.id.sg)));
                                    if (volumeSeekBar != null) {
                                        viewId = R.id.vl;
                                        // titleText and subtitleText, lookups nine and ten, are
                                        // cast to BaseFara419TextView; a view of another class at
                                        // either id throws ClassCastException here.
                                        BaseFara419TextView titleText = ((BaseFara419TextView) (view.findViewById(R.id.vl)));
                                        if (titleText != null) {
                                            viewId = R.id.vo;
                                            BaseFara419TextView subtitleText = ((BaseFara419TextView) (view.findViewById(R.id.vo)));
                                            if (subtitleText != null) {
                                                viewId = R.id.zg;
                                                // iconView is the eleventh lookup, the last one
                                                // before the root cast.
                                                ImageView iconView = ((ImageView) (view.findViewById(R.id.zg)));
                                                if (iconView != null) {
                                                    // The root cast happens here, after the first eleven
                                                    // lookups succeed and before the remaining twenty. A
                                                    // root of another type therefore fails with
                                                    // ClassCastException only once those eleven children
                                                    // exist, and a missing child among them is reported
                                                    // first.
                                                    NestedScrollView rootScroll = (NestedScrollView) view;
                                                    // Worked case: with all earlier views present and
                                                    // a2o absent, viewId is a2o when the nesting
                                                    // unwinds, and the message ends with the resource
                                                    // name of a2o.
                                                    viewId = R.id.a2o;
                                                    Button firstButton = ((Button) (view.findViewById(R.id.a2o)));
                                                    if (firstButton != null) {
                                                        viewId = R.id.a2p;
                                                        Button secondButton = ((Button) (view.findViewById(R.id.a2p)));
                                                        if (secondButton != null) {
                                                            viewId = R.id.a2q;
                                                            Button thirdButton = ((Button) (view.findViewById(R.id.a2q)));
                                                            if (thirdButton != null) {
                                                                viewId = R.id.a2r;
                                                                Button fourthButton = ((Button) (view.findViewById(R.id.a2r)));
                                                                if (fourthButton != null) {
                                                                    viewId = R.id.a2s;
                                                                    Button fifthButton = ((Button) (view.findViewById(R.id.a2s)));
                                                                    if (fifthButton != null) {
                                                                        viewId = R.id.a2t;
                                                                        Button sixthButton = ((Button) (view.findViewById(R.id.a2t)));
                                                                        if (sixthButton != null) {
                                                                            viewId = R.id.a2u;
                                                                            // The five ImageButtons follow the six Buttons;
                                                                            // together they are lookups twelve to twenty-two,
                                                                            // and a failure at any of them skips all later ids.
                                                                            ImageButton firstImageButton = ((ImageButton) (view.findViewById(R.id.a2u)));
                                                                            if (firstImageButton != null) {
                                                                                viewId = R.id.a2v;
                                                                                ImageButton secondImageButton = ((ImageButton) (view.findViewById(R.id.a2v)));
                                                                                if (secondImageButton != null) {
                                                                                    viewId = R.id.a2w;
                                                                                    ImageButton thirdImageButton = ((ImageButton) (view.findViewById(R.id.a2w)));
                                                                                    if (thirdImageButton != null) {
                                                                                        viewId = R.id.a2x;
                                                                                        ImageButton fourthImageButton = ((ImageButton) (view.findViewById(R.id.a2x)));
                                                                                        if (fourthImageButton != null) {
                                                                                            viewId = R.id.a2y;
                                                                                            ImageButton fifthImageButton = ((ImageButton) (view.findViewById(R.id.a2y)));
                                                                                            if (fifthImageButton != null) {
                                                                                                viewId = R.id.a3o;
                                                                                                // The footer container and its three rows are
                                                                                                // lookups twenty-three to twenty-six; the rows are
                                                                                                // looked up from the root, so they need not be
                                                                                                // direct children of footerLayout.
                                                                                                BaseFara419RelativeLayout footerLayout = ((BaseFara419RelativeLayout) (view.findViewById(R.id.a3o)));
                                                                                                if (footerLayout != null) {
                                                                                                    viewId = R.id.a3p;
                                                                                                    LinearLayout footerRowOne = ((LinearLayout) (view.findViewById(R.id.a3p)));
                                                                                                    if (footerRowOne != null) {
                                                                                                        viewId = R.id.a3s;
                                                                                                        LinearLayout footerRowTwo = ((LinearLayout) (view.findViewById(R.id.a3s)));
                                                                                                        if (footerRowTwo != null) {
                                                                                                            viewId = R.id.a40;
                                                                                                            LinearLayout footerRowThree = ((LinearLayout) (view.findViewById(R.id.a40)));
                                                                                                            if (footerRowThree != null) {
                                                                                                                viewId = R.id.a7x;
                                                                                                                // Lookups twenty-seven to twenty-nine resolve the
                                                                                                                // footer texts; they share a class with titleText
                                                                                                                // and subtitleText, so a swapped argument in the
                                                                                                                // constructor call would not be caught by the
                                                                                                                // compiler.
                                                                                                                BaseFara419TextView footerTextOne = ((BaseFara419TextView) (view.findViewById(R.id.a7x)));
                                                                                                                if (footerTextOne != null) {
                                                                                                                    viewId = R.id.a9h;
                                                                                                                    BaseFara419TextView footerTextTwo = ((BaseFara419TextView) (view.findViewById(R.id.a9h)));
                                                                                                                    if (footerTextTwo != null) {
                                                                                                                        viewId = R.id.a9i;
                                                                                                                        BaseFara419TextView footerTextThree = ((BaseFara419TextView) (view.findViewById(R.id.a9i)));
                                                                                                                        if (footerTextThree != null) {
                                                                                                                            viewId = R.id.a9j;
                                                                                                                            // closeButton is the sixth ImageButton, looked up
                                                                                                                            // apart from the five numbered ones and passed as
                                                                                                                            // the second-to-last constructor argument.
                                                                                                                            ImageButton closeButton = ((ImageButton) (view.findViewById(R.id.a9j)));
                                                                                                                            if (closeButton != null) {
                                                                                                                                viewId = R.id.a9m;
                                                                                                                                // statusText is the only plain TextView and the
                                                                                                                                // thirty-first and last lookup; reaching the
                                                                                                                                // constructor below means every required view was
                                                                                                                                // found.
                                                                                                                                TextView statusText = ((TextView) (view.findViewById(R.id.a9m)));
                                                                                                                                if (statusText != null) {
                                                                                                                                    return new SettingsPanelBinding(rootScroll, headerLayout,
                                                                                                                                            leftPanel, rightPanel, firstRadio, secondRadio, optionList, radioGroup, volumeSeekBar,
                                                                                                                                            titleText, subtitleText, iconView, rootScroll, firstButton, secondButton, thirdButton, fourthButton,
                                                                                                                                            fifthButton, sixthButton, firstImageButton, secondImageButton, thirdImageButton, fourthImageButton,
                                                                                                                                            fifthImageButton, footerLayout, footerRowOne, footerRowTwo, footerRowThree, footerTextOne, footerTextTwo,
                                                                                                                                            footerTextThree, closeButton, statusText);
                                                                                                                                }
                                                                                                                            }
                                                                                                                        }
                                                                                                                    }
                                                                                                                }
                                                                                                            }
                                                                                                        }
                                                                                                    }
                                                                                                }
                                                                                            }
                                                                                        }
                                                                                    }
                                                                                }
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached whenever any lookup returned null; getResourceName turns the int id into its
        // package:type/entry name, and it throws Resources.NotFoundException if the id is unknown
        // to these resources.
        String resourceName = view.getResources().getResourceName(viewId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @NonNull
    public static SettingsPanelBinding inflate(@NonNull LayoutInflater inflater) {
        // Standalone variant: with no parent, the root gets no layout params from one and is not
        // attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static SettingsPanelBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // attachToRoot is fixed to false, so inflate returns the NestedScrollView itself, which
        // bind needs as its root; a non-null parent is still used to create layout params for it.
        View view = inflater.inflate(R.layout.e1, parent, false);
        // When attachToParent is true the parent must be non-null, since addView is invoked on it
        // without a check. The view is added before bind runs, so a missing child throws only
        // after the view is already in the parent.
        if (attachToParent) {
            parent.addView(view);
        }
        // bind receives the inflated root in both paths, attached or not.
        return bind(view);
    }

    @Override
    @NonNull
    public NestedScrollView getRoot() {
        // Narrows the ViewBinding return type to NestedScrollView, so callers need no cast.
        return rootScroll;
    }
}
