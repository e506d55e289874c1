/*
 * Binds a screen layout with a LinearLayout root to seven child views, among them a RecyclerView,
 * an edit text, a button and a header layout, each kept in a final field. inflate creates the tree
 * from the layout resource and delegates to bind. bind looks up each child in a fixed order and
 * constructs the binding only once all are found; otherwise it throws with the resource name of
 * the first gap. Some ids used here also appear in other bindings of this package. Each lookup
 * searches only the subtree of the given root, so the shared ids do not pull in views from other
 * layouts.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.ValneRel.project.mywidget.base.BaseFara419RelativeLayout;
import com.ValneRel.project.mywidget.base.BaseFara419TextView;
import com.farsi.valnerel.R;

public final class ListScreenBinding2 implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final Button button;

    @NonNull
    public final EditText editText;

    @NonNull
    public final BaseFara419RelativeLayout headerLayout;

    @NonNull
    public final ImageButton imageButton;

    @NonNull
    public final LinearLayout listLayout;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final BaseFara419TextView textView;

    /**
     * Parameters follow the lookup order in bind, not the field declaration order. Any reordering
     * must keep the constructor call in bind matching position by position.
     */
    private ListScreenBinding2(@NonNull final LinearLayout rootView, @NonNull final Button button,
            @NonNull final EditText editText, @NonNull final LinearLayout listLayout,
            @NonNull final RecyclerView recyclerView,
            @NonNull final ImageButton imageButton,
            @NonNull final BaseFara419TextView textView,
            @NonNull final BaseFara419RelativeLayout headerLayout) {
        this.rootView = rootView;
        this.button = button;
        this.editText = editText;
        this.listLayout = listLayout;
        this.recyclerView = recyclerView;
        this.imageButton = imageButton;
        this.textView = textView;
        this.headerLayout = headerLayout;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ListScreenBinding2 inflate(@NonNull final LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The parent, when non-null, only supplies layout params during inflation; attaching happens
     * afterwards through addView. Passing true with a null parent makes addView throw a
     * NullPointerException.
     */
    @NonNull
    public static ListScreenBinding2 inflate(@NonNull final LayoutInflater inflater,
            @Nullable final ViewGroup parent, final boolean attachToParent) {
        final View root = inflater.inflate(R.layout.ae, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ListScreenBinding2 bind(@NonNull final View rootView) {
        // On the first missing view, break out and report its resource name.
        int id;
        // The labelled block works as a single exit for every failed lookup. Example: if the
        // button, edit text and list layout are found but the RecyclerView is not, id is R.id.qs
        // at the break, and the exception names that resource.
        missingId:
        {
            id = R.id.cv;
            final Button button = rootView.findViewById(R.id.cv);
            if (button == null) {
                break missingId;
            }

            id = R.id.h1;
            final EditText editText = rootView.findViewById(R.id.h1);
            if (editText == null) {
                break missingId;
            }

            id = R.id.lr;
            final LinearLayout listLayout = rootView.findViewById(R.id.lr);
            if (listLayout == null) {
                break missingId;
            }

            id = R.id.qs;
            final RecyclerView recyclerView = rootView.findViewById(R.id.qs);
            if (recyclerView == null) {
                break missingId;
            }

            id = R.id.vu;
            final ImageButton imageButton = rootView.findViewById(R.id.vu);
            if (imageButton == null) {
                break missingId;
            }

            id = R.id.a56;
            final BaseFara419TextView textView = rootView.findViewById(R.id.a56);
            if (textView == null) {
                break missingId;
            }

            id = R.id.a58;
            final BaseFara419RelativeLayout headerLayout =
                    rootView.findViewById(R.id.a58);
            if (headerLayout == null) {
                break missingId;
            }

            // Reached only after all seven lookups pass. The cast throws ClassCastException if the
            // given root is not a LinearLayout.
            return new ListScreenBinding2((LinearLayout) rootView, button, editText, listLayout,
                    recyclerView, imageButton, textView, headerLayout);
        }
        // The message uses the full resource name rather than the raw integer, which is enough to
        // find the view in the layout.
        final String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
