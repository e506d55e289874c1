/*
 * Binds a layout with a LinearLayout root that contains a button, an image button, a RecyclerView,
 * a SwipeRefreshLayout, two text views and a relative layout. inflate hands the root to bind. bind
 * resolves all seven required views by id in a fixed order, throwing with the first absent view's
 * resource name, and stores them in public final fields. The binding only holds references: it
 * sets no adapter, listener or text on any view.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import com.ValneRel.project.mywidget.base.BaseFara419RelativeLayout;
import com.ValneRel.project.mywidget.base.BaseFara419TextView;
import com.farsi.valnerel.R;

public final class RefreshListBinding implements ViewBinding {

    @NonNull
    public final Button actionButton;

    @NonNull
    public final ImageButton menuButton;

    /**
     * bind only looks this view up; no adapter or layout manager is attached here.
     */
    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final SwipeRefreshLayout refreshLayout;

    @NonNull
    public final BaseFara419TextView emptyText;

    @NonNull
    public final BaseFara419RelativeLayout headerLayout;

    @NonNull
    public final BaseFara419TextView footerText;
    @NonNull
    private final LinearLayout rootLayout;

    private RefreshListBinding(@NonNull LinearLayout rootLayout,
                               @NonNull Button actionButton,
                               @NonNull ImageButton menuButton,
                               @NonNull RecyclerView recyclerView,
                               @NonNull SwipeRefreshLayout refreshLayout,
                               @NonNull BaseFara419TextView emptyText,
                               @NonNull BaseFara419RelativeLayout headerLayout,
                               @NonNull BaseFara419TextView footerText) {
        this.rootLayout = rootLayout;
        this.actionButton = actionButton;
        this.menuButton = menuButton;
        this.recyclerView = recyclerView;
        this.refreshLayout = refreshLayout;
        this.emptyText = emptyText;
        this.headerLayout = headerLayout;
        this.footerText = footerText;
    }

    @NonNull
    public static RefreshListBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and no attaching, so the root's layout_ attributes are not
        // turned into layout params at inflation.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static RefreshListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater is told not to attach, so it returns the root itself. The optional manual
        // addView requires parent to be non-null when attachToParent is true.
        View root = inflater.inflate(R.layout.cn, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static RefreshListBinding bind(@NonNull View rootView) {
        // Holds the id being looked up, so that after a break out of the labeled block it names
        // the first view that findViewById could not find.
        int id;
        // Each required lookup leaves this block with the id of the first missing view.
        missing_id: {
            id = R.id.dd;
            Button actionButton = rootView.findViewById(id);
            if (actionButton == null) break missing_id;

            // R.id.vu, R.id.a56 and R.id.a58 are also used by other bindings here. Each lookup is
            // scoped to rootView's tree, and if that tree holds an id twice, findViewById returns
            // whichever its depth-first search reaches first.
            id = R.id.vu;
            ImageButton menuButton = rootView.findViewById(id);
            if (menuButton == null) break missing_id;

            id = R.id.a41;
            RecyclerView recyclerView = rootView.findViewById(id);
            if (recyclerView == null) break missing_id;

            id = R.id.a4j;
            SwipeRefreshLayout refreshLayout = rootView.findViewById(id);
            if (refreshLayout == null) break missing_id;

            id = R.id.a56;
            BaseFara419TextView emptyText = rootView.findViewById(id);
            if (emptyText == null) break missing_id;

            id = R.id.a58;
            BaseFara419RelativeLayout headerLayout = rootView.findViewById(id);
            if (headerLayout == null) break missing_id;

            id = R.id.a6z;
            BaseFara419TextView footerText = rootView.findViewById(id);
            if (footerText == null) break missing_id;

            // Runs only after every required lookup has succeeded; the cast throws
            // ClassCastException for any root type other than LinearLayout.
            return new RefreshListBinding((LinearLayout) rootView, actionButton, menuButton, recyclerView,
                    refreshLayout, emptyText, headerLayout, footerText);
        }
        // With several views absent, only the first in lookup order is named, in
        // package:type/entry form.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootLayout;
    }

}
