/*
 * Wraps an inflated layout holding a RecyclerView below a title row made of an ImageButton, a
 * BaseFara419TextView and a BaseFara419RelativeLayout, and exposes each of these as a final field.
 * Both inflate overloads create the view tree and pass it to bind, and bind can also be called on
 * a view inflated elsewhere. bind resolves every child by ID and builds the instance through the
 * private constructor. A missing child makes bind throw a NullPointerException naming the first
 * absent ID, so every instance it returns has all four fields set.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.ValneRel.project.mywidget.base.BaseFara419RelativeLayout;
import com.ValneRel.project.mywidget.base.BaseFara419TextView;
import com.farsi.valnerel.R;

public final class RecyclerListBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final ImageButton titleButton;
    @NonNull
    public final BaseFara419TextView titleText;
    @NonNull
    public final BaseFara419RelativeLayout titleLayout;

    private RecyclerListBinding(@NonNull LinearLayout rootView, @NonNull RecyclerView recyclerView,
            @NonNull ImageButton titleButton, @NonNull BaseFara419TextView titleText,
            @NonNull BaseFara419RelativeLayout titleLayout) {
        this.rootView = rootView;
        this.recyclerView = recyclerView;
        this.titleButton = titleButton;
        this.titleText = titleText;
        this.titleLayout = titleLayout;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static RecyclerListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static RecyclerListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The parent is passed only so the inflater can build layout params that fit it; attaching
        // happens in the next step, and attachToParent true needs a non-null parent because
        // addView is then called on it.
        View root = inflater.inflate(R.layout.aj, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static RecyclerListBinding bind(@NonNull View rootView) {
        int id;
        // id is set before each lookup, so when a lookup returns null and breaks out of this
        // block, id holds the first missing view's ID and later views are never searched; for
        // example, if R.id.qs is found but R.id.vu is not, the message names R.id.vu.
        missingId: {
            id = R.id.qs;
            RecyclerView recyclerView = rootView.findViewById(R.id.qs);
            if (recyclerView == null) {
                break missingId;
            }

            id = R.id.vu;
            ImageButton titleButton = rootView.findViewById(R.id.vu);
            if (titleButton == null) {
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

            // The root must be a LinearLayout for this cast, otherwise it throws
            // ClassCastException after all children were found.
            return new RecyclerListBinding((LinearLayout) rootView, recyclerView, titleButton, titleText,
                    titleLayout);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
