/*
 * Binds a layout whose LinearLayout root holds a CommonTabLayout, a content LinearLayout and a
 * title row of two ImageButtons, an ImageView, a BaseFara419TextView and a RelativeLayout. inflate
 * creates the tree and calls bind. bind looks up the seven children by ID in order and builds the
 * instance only when all are present. Otherwise it throws a NullPointerException naming the first
 * missing ID.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.ValneRel.project.mywidget.base.BaseFara419TextView;
import com.farsi.valnerel.R;
import com.flyco.tablayout.CommonTabLayout;

public final class TabbedBarBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;
    @NonNull
    public final CommonTabLayout tabLayout;
    @NonNull
    public final LinearLayout contentLayout;
    @NonNull
    public final ImageButton titleButton;
    @NonNull
    public final ImageButton actionButton;
    @NonNull
    public final ImageView imageView;
    @NonNull
    public final BaseFara419TextView titleText;
    /**
     * This field is typed as a plain RelativeLayout, while the other bindings here bind R.id.a58
     * as a BaseFara419RelativeLayout; this binding accepts any RelativeLayout with that ID.
     */
    @NonNull
    public final RelativeLayout titleLayout;

    private TabbedBarBinding(@NonNull LinearLayout rootView, @NonNull CommonTabLayout tabLayout,
            @NonNull LinearLayout contentLayout, @NonNull ImageButton titleButton,
            @NonNull ImageButton actionButton, @NonNull ImageView imageView,
            @NonNull BaseFara419TextView titleText, @NonNull RelativeLayout titleLayout) {
        this.rootView = rootView;
        this.tabLayout = tabLayout;
        this.contentLayout = contentLayout;
        this.titleButton = titleButton;
        this.actionButton = actionButton;
        this.imageView = imageView;
        this.titleText = titleText;
        this.titleLayout = titleLayout;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static TabbedBarBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static TabbedBarBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The root is inflated detached, and the parent only informs its layout params; the parent
        // must be non-null when attachToParent is true, because it is then used for addView.
        View root = inflater.inflate(R.layout.bu, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static TabbedBarBinding bind(@NonNull View rootView) {
        int id;
        // id tracks the lookup in progress so the throw after this block can report it; for
        // example, with the tab layout present but R.id.l_ absent, the message names R.id.l_ and
        // the title views are never searched.
        missingId: {
            id = R.id.j1;
            CommonTabLayout tabLayout = rootView.findViewById(R.id.j1);
            if (tabLayout == null) {
                break missingId;
            }

            id = R.id.l_;
            LinearLayout contentLayout = rootView.findViewById(R.id.l_);
            if (contentLayout == null) {
                break missingId;
            }

            id = R.id.vu;
            ImageButton titleButton = rootView.findViewById(R.id.vu);
            if (titleButton == null) {
                break missingId;
            }

            id = R.id.zl;
            ImageButton actionButton = rootView.findViewById(R.id.zl);
            if (actionButton == null) {
                break missingId;
            }

            id = R.id.a25;
            ImageView imageView = rootView.findViewById(R.id.a25);
            if (imageView == null) {
                break missingId;
            }

            id = R.id.a56;
            BaseFara419TextView titleText = rootView.findViewById(R.id.a56);
            if (titleText == null) {
                break missingId;
            }

            id = R.id.a58;
            // The assignment casts the found view to RelativeLayout, so a view of an unrelated
            // type under this ID throws ClassCastException instead of the missing-view error.
            RelativeLayout titleLayout = rootView.findViewById(R.id.a58);
            if (titleLayout == null) {
                break missingId;
            }

            // The root has to be a LinearLayout, otherwise this cast throws after every child was
            // found.
            return new TabbedBarBinding((LinearLayout) rootView, tabLayout, contentLayout, titleButton,
                    actionButton, imageView, titleText, titleLayout);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
