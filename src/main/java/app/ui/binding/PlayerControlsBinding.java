/*
 * Binds a player-control layout rooted in a ConstraintLayout. It exposes two buttons, six image
 * buttons, a frame layout, a linear layout, a custom play layout, a title text and a panel layout,
 * plus the root itself a second time as contentLayout. Instances come only from inflate or bind.
 * bind runs thirteen required lookups in sequence and constructs the binding only when all
 * succeed, so every public field is non-null afterwards. A missing child aborts with a
 * NullPointerException naming its resource. A root that is not a ConstraintLayout aborts with
 * ClassCastException.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.ValneRel.project.mywidget.base.BaseFara419RelativeLayout;
import com.ValneRel.project.mywidget.base.BaseFara419TextView;
import com.renvivio.custom.Fara419PlayLayout;
import com.farsi.valnerel.R;

public final class PlayerControlsBinding implements ViewBinding {
    /**
     * Returned by getRoot with the narrowed ConstraintLayout type. It is the same object as
     * contentLayout.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final BaseFara419RelativeLayout panelLayout;

    @NonNull
    public final BaseFara419TextView titleText;

    /**
     * Not a child view: bind stores the cast root here, so changes made through this field affect
     * the root.
     */
    @NonNull
    public final ConstraintLayout contentLayout;

    @NonNull
    public final Button button3;

    @NonNull
    public final Button button4;

    @NonNull
    public final ImageButton imageButton2;

    @NonNull
    public final ImageButton imageButton7;

    @NonNull
    public final ImageButton imageButton9;

    @NonNull
    public final ImageButton imageButton10;

    @NonNull
    public final ImageButton imageButton11;

    @NonNull
    public final ImageButton imageButton12;

    @NonNull
    public final FrameLayout layout;

    @NonNull
    public final Fara419PlayLayout playLayout;

    @NonNull
    public final LinearLayout linearLayout;

    /**
     * Parameters follow the lookup order in bind, with contentLayout placed where the root is
     * cast, rather than the field declaration order. A change to one side must be mirrored in the
     * call at the end of bind.
     */
    private PlayerControlsBinding(@NonNull final ConstraintLayout rootView,
            @NonNull final Button button3, @NonNull final Button button4,
            @NonNull final ConstraintLayout contentLayout,
            @NonNull final FrameLayout layout,
            @NonNull final ImageButton imageButton2,
            @NonNull final LinearLayout linearLayout,
            @NonNull final Fara419PlayLayout playLayout,
            @NonNull final ImageButton imageButton7,
            @NonNull final ImageButton imageButton9,
            @NonNull final ImageButton imageButton10,
            @NonNull final ImageButton imageButton11,
            @NonNull final ImageButton imageButton12,
            @NonNull final BaseFara419TextView titleText,
            @NonNull final BaseFara419RelativeLayout panelLayout) {
        this.rootView = rootView;
        this.button3 = button3;
        this.button4 = button4;
        this.contentLayout = contentLayout;
        this.layout = layout;
        this.imageButton2 = imageButton2;
        this.linearLayout = linearLayout;
        this.playLayout = playLayout;
        this.imageButton7 = imageButton7;
        this.imageButton9 = imageButton9;
        this.imageButton10 = imageButton10;
        this.imageButton11 = imageButton11;
        this.imageButton12 = imageButton12;
        this.titleText = titleText;
        this.panelLayout = panelLayout;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static PlayerControlsBinding inflate(@NonNull final LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The inflater never attaches the root itself; addView does so when requested, which requires
     * a non-null parent. A given parent still provides layout params for the root.
     */
    @NonNull
    public static PlayerControlsBinding inflate(@NonNull final LayoutInflater inflater,
            @Nullable final ViewGroup parent, final boolean attachToParent) {
        final View root = inflater.inflate(R.layout.ev, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static PlayerControlsBinding bind(@NonNull final View rootView) {
        // On the first missing view, break out and report its resource name.
        int id;
        // id is always updated before the matching lookup, so a break carries the id of the child
        // that returned null.
        missingId:
        {
            id = R.id.d2;
            final Button button3 = rootView.findViewById(R.id.d2);
            if (button3 == null) {
                break missingId;
            }

            id = R.id.d3;
            final Button button4 = rootView.findViewById(R.id.d3);
            if (button4 == null) {
                break missingId;
            }

            // The cast comes after the two button lookups but before all the others. With a root
            // of the wrong type, a missing button is still reported by name. A view missing
            // further on is never reached, because ClassCastException is thrown first.
            final ConstraintLayout contentLayout = (ConstraintLayout) rootView;

            id = R.id.ht;
            final FrameLayout layout = rootView.findViewById(R.id.ht);
            if (layout == null) {
                break missingId;
            }

            // The same id is used by other bindings in this package. The search stays inside this
            // root, so it returns this layout's view only.
            id = R.id.vu;
            final ImageButton imageButton2 = rootView.findViewById(R.id.vu);
            if (imageButton2 == null) {
                break missingId;
            }

            id = R.id.a14;
            final LinearLayout linearLayout = rootView.findViewById(R.id.a14);
            if (linearLayout == null) {
                break missingId;
            }

            id = R.id.a2h;
            final Fara419PlayLayout playLayout = rootView.findViewById(R.id.a2h);
            if (playLayout == null) {
                break missingId;
            }

            id = R.id.a2u;
            final ImageButton imageButton7 = rootView.findViewById(R.id.a2u);
            if (imageButton7 == null) {
                break missingId;
            }

            id = R.id.a2v;
            final ImageButton imageButton9 = rootView.findViewById(R.id.a2v);
            if (imageButton9 == null) {
                break missingId;
            }

            id = R.id.a2w;
            final ImageButton imageButton10 = rootView.findViewById(R.id.a2w);
            if (imageButton10 == null) {
                break missingId;
            }

            id = R.id.a2x;
            final ImageButton imageButton11 = rootView.findViewById(R.id.a2x);
            if (imageButton11 == null) {
                break missingId;
            }

            id = R.id.a2y;
            final ImageButton imageButton12 = rootView.findViewById(R.id.a2y);
            if (imageButton12 == null) {
                break missingId;
            }

            id = R.id.a56;
            final BaseFara419TextView titleText = rootView.findViewById(R.id.a56);
            if (titleText == null) {
                break missingId;
            }

            id = R.id.a58;
            final BaseFara419RelativeLayout panelLayout = rootView.findViewById(R.id.a58);
            if (panelLayout == null) {
                break missingId;
            }

            // Reached only after all thirteen lookups pass. The root is cast again here, so the
            // private root field and contentLayout hold the same object.
            return new PlayerControlsBinding((ConstraintLayout) rootView, button3, button4,
                    contentLayout, layout, imageButton2, linearLayout, playLayout, imageButton7,
                    imageButton9, imageButton10, imageButton11, imageButton12, titleText, panelLayout);
        }
        // Resolves the stored id to its resource name for the message. For example, a missing play
        // layout produces a message naming R.id.a2h's resource.
        final String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
