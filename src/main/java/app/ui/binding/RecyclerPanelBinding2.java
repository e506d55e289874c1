/*
 * Binds a LinearLayout-rooted panel made of a back button, a RecyclerView, a title text view and a
 * relative-layout container. The back button, title and container use the same IDs as in
 * ListHeaderBinding, with a RecyclerView added. inflate builds the view tree and always delegates
 * to bind. bind looks up the four children in order and returns a binding only when every one is
 * present, otherwise it throws naming the first missing ID.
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

public final class RecyclerPanelBinding2 implements ViewBinding {

    /**
     * Exposed only through getRoot; it is the same view handed to bind.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageButton backButton;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final BaseFara419TextView titleView;

    @NonNull
    public final BaseFara419RelativeLayout contentView;

    private RecyclerPanelBinding2(
            @NonNull LinearLayout rootView,
            @NonNull ImageButton backButton,
            @NonNull RecyclerView recyclerView,
            @NonNull BaseFara419TextView titleView,
            @NonNull BaseFara419RelativeLayout contentView) {
        this.rootView = rootView;
        this.backButton = backButton;
        this.recyclerView = recyclerView;
        this.titleView = titleView;
        this.contentView = contentView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static RecyclerPanelBinding2 inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static RecyclerPanelBinding2 inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so the inflated view itself comes back for bind; when
        // attachToParent is true, parent must be non-null since addView is called on it directly.
        View root = inflater.inflate(R.layout.cq, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static RecyclerPanelBinding2 bind(@NonNull View rootView) {
        // id tracks the lookup in progress. For example, if the back button is found but R.id.a3f
        // yields no RecyclerView, id is R.id.a3f at the throw and the message names it.
        int id;
        id = R.id.vu;
        ImageButton backButton = rootView.findViewById(R.id.vu);
        if (backButton != null) {
            id = R.id.a3f;
            RecyclerView recyclerView = rootView.findViewById(R.id.a3f);
            if (recyclerView != null) {
                id = R.id.a56;
                BaseFara419TextView titleView = rootView.findViewById(R.id.a56);
                if (titleView != null) {
                    id = R.id.a58;
                    BaseFara419RelativeLayout contentView = rootView.findViewById(R.id.a58);
                    if (contentView != null) {
                        // The cast assumes the root is a LinearLayout; any other top element
                        // throws ClassCastException.
                        return new RecyclerPanelBinding2(
                                (LinearLayout) rootView,
                                backButton,
                                recyclerView,
                                titleView,
                                contentView);
                    }
                }
            }
        }
        throw new NullPointerException(
                "Missing required view with ID: " + rootView.getResources().getResourceName(id));
    }
}
