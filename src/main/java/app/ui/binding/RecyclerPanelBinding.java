/*
 * Wraps an inflated layout with a LinearLayout panel, a RecyclerView and two BaseFara419TextView
 * children, a label and a value, as final fields. Both inflate overloads inflate the layout and
 * pass the root to bind. bind looks up the four children by ID in a fixed order and calls the
 * private constructor only once all of them are found. The first missing child ends the lookup
 * with a NullPointerException carrying that ID's resource name.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.ValneRel.project.mywidget.base.BaseFara419TextView;
import com.farsi.valnerel.R;

public final class RecyclerPanelBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;
    @NonNull
    public final LinearLayout panelLayout;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final BaseFara419TextView labelText;
    @NonNull
    public final BaseFara419TextView valueText;

    private RecyclerPanelBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout panelLayout,
            @NonNull RecyclerView recyclerView, @NonNull BaseFara419TextView labelText,
            @NonNull BaseFara419TextView valueText) {
        this.rootView = rootView;
        this.panelLayout = panelLayout;
        this.recyclerView = recyclerView;
        this.labelText = labelText;
        this.valueText = valueText;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static RecyclerPanelBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static RecyclerPanelBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Inflates without attaching, so the caller's attachToParent alone decides whether the
        // root is added; parent may be null only when that flag is false.
        View root = inflater.inflate(R.layout.db, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static RecyclerPanelBinding bind(@NonNull View rootView) {
        int id;
        // Each lookup records its ID first, and a null result breaks to the throw below, so the
        // error always names the earliest missing view and leaves the rest unchecked.
        missingId: {
            id = R.id.a0v;
            LinearLayout panelLayout = rootView.findViewById(R.id.a0v);
            if (panelLayout == null) {
                break missingId;
            }

            id = R.id.a3f;
            RecyclerView recyclerView = rootView.findViewById(R.id.a3f);
            if (recyclerView == null) {
                break missingId;
            }

            id = R.id.a6l;
            BaseFara419TextView labelText = rootView.findViewById(R.id.a6l);
            if (labelText == null) {
                break missingId;
            }

            id = R.id.a6m;
            BaseFara419TextView valueText = rootView.findViewById(R.id.a6m);
            if (valueText == null) {
                break missingId;
            }

            // findViewById also matches the root itself, but the root must be a LinearLayout for
            // this cast to succeed.
            return new RecyclerPanelBinding((LinearLayout) rootView, panelLayout, recyclerView, labelText,
                    valueText);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
