/*
 * Wraps a header layout rooted at a LinearLayout, giving typed access to a back button, five
 * LinearLayout children, a title text view and a relative-layout container. inflate creates the
 * views from one fixed layout and always delegates to bind. bind performs eight findViewById
 * lookups in a fixed order and builds the binding only when all of them succeed. An absent child
 * makes bind throw a NullPointerException carrying that child's resource name, so a layout edit
 * that removes or renames one of these IDs fails at bind time rather than later at use.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.ValneRel.project.mywidget.base.BaseFara419RelativeLayout;
import com.ValneRel.project.mywidget.base.BaseFara419TextView;
import com.farsi.valnerel.R;

public final class ListHeaderBinding implements ViewBinding {

    /**
     * Returned by getRoot; it is the very view passed to bind, so lookups in bind also cover the
     * root itself.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageButton backButton;

    /**
     * The five LinearLayout fields, first through fifth, are the views found under R.id.a0n, a15,
     * a1p, a1q and a1s, in that order, in bind.
     */
    @NonNull
    public final LinearLayout firstLayout;

    @NonNull
    public final LinearLayout secondLayout;

    @NonNull
    public final LinearLayout thirdLayout;

    @NonNull
    public final LinearLayout fourthLayout;

    @NonNull
    public final LinearLayout fifthLayout;

    @NonNull
    public final BaseFara419TextView titleView;

    @NonNull
    public final BaseFara419RelativeLayout contentView;

    private ListHeaderBinding(
            @NonNull LinearLayout rootView,
            @NonNull ImageButton backButton,
            @NonNull LinearLayout firstLayout,
            @NonNull LinearLayout secondLayout,
            @NonNull LinearLayout thirdLayout,
            @NonNull LinearLayout fourthLayout,
            @NonNull LinearLayout fifthLayout,
            @NonNull BaseFara419TextView titleView,
            @NonNull BaseFara419RelativeLayout contentView) {
        this.rootView = rootView;
        this.backButton = backButton;
        this.firstLayout = firstLayout;
        this.secondLayout = secondLayout;
        this.thirdLayout = thirdLayout;
        this.fourthLayout = fourthLayout;
        this.fifthLayout = fifthLayout;
        this.titleView = titleView;
        this.contentView = contentView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ListHeaderBinding inflate(@NonNull LayoutInflater inflater) {
        // Same as the three-argument form with no parent and no attachment.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ListHeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot stays false so the inflated view, not the parent, is returned and passed to
        // bind; when attachToParent is true the parent must be non-null for addView.
        View root = inflater.inflate(R.layout.c1, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ListHeaderBinding bind(@NonNull View rootView) {
        // id records the ID of the current lookup so the throw can report it. For example, if the
        // title view under R.id.a56 is missing, the six earlier checks pass, id was last set to
        // R.id.a56, and the message names that ID.
        int id;
        id = R.id.vu;
        ImageButton backButton = rootView.findViewById(R.id.vu);
        if (backButton != null) {
            id = R.id.a0n;
            LinearLayout firstLayout = rootView.findViewById(R.id.a0n);
            if (firstLayout != null) {
                id = R.id.a15;
                LinearLayout secondLayout = rootView.findViewById(R.id.a15);
                if (secondLayout != null) {
                    id = R.id.a1p;
                    LinearLayout thirdLayout = rootView.findViewById(R.id.a1p);
                    if (thirdLayout != null) {
                        id = R.id.a1q;
                        LinearLayout fourthLayout = rootView.findViewById(R.id.a1q);
                        if (fourthLayout != null) {
                            id = R.id.a1s;
                            LinearLayout fifthLayout = rootView.findViewById(R.id.a1s);
                            if (fifthLayout != null) {
                                id = R.id.a56;
                                BaseFara419TextView titleView = rootView.findViewById(R.id.a56);
                                if (titleView != null) {
                                    id = R.id.a58;
                                    BaseFara419RelativeLayout contentView = rootView.findViewById(R.id.a58);
                                    if (contentView != null) {
                                        // The root cast assumes a LinearLayout top element;
                                        // another type throws ClassCastException.
                                        return new ListHeaderBinding(
                                                (LinearLayout) rootView,
                                                backButton,
                                                firstLayout,
                                                secondLayout,
                                                thirdLayout,
                                                fourthLayout,
                                                fifthLayout,
                                                titleView,
                                                contentView);
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Only the first missing ID is reported; other missing children surface on later attempts
        // once the first is restored.
        throw new NullPointerException(
                "Missing required view with ID: " + rootView.getResources().getResourceName(id));
    }
}
