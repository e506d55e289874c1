/*
 * Binds a layout whose root is itself a FragmentTabHost, exposing the tab content frame and tab
 * widget found under the framework IDs android.R.id.tabcontent and android.R.id.tabs. The root is
 * stored twice, as the private root and as the public tabHostView, so getRoot and the field return
 * the same object. inflate builds the tree and delegates to bind, which throws naming the missing
 * ID when either child is absent.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TabWidget;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentTabHost;
import androidx.viewbinding.ViewBinding;

import com.farsi.valnerel.R;

public final class TabHostBinding2 implements ViewBinding {

    @NonNull
    private final FragmentTabHost rootTabHost;

    @NonNull
    public final FrameLayout contentFrame;

    @NonNull
    public final FragmentTabHost tabHostView;

    @NonNull
    public final TabWidget tabWidget;

    private TabHostBinding2(
            @NonNull FragmentTabHost rootTabHost,
            @NonNull FrameLayout contentFrame,
            @NonNull FragmentTabHost tabHostView,
            @NonNull TabWidget tabWidget) {
        this.rootTabHost = rootTabHost;
        this.contentFrame = contentFrame;
        this.tabHostView = tabHostView;
        this.tabWidget = tabWidget;
    }

    @Override
    @NonNull
    public FragmentTabHost getRoot() {
        return rootTabHost;
    }

    @NonNull
    public static TabHostBinding2 inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * attachToRoot is false so the returned view is the tab host itself; a true attachToParent
     * needs a non-null parent.
     */
    @NonNull
    public static TabHostBinding2 inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.ed, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static TabHostBinding2 bind(@NonNull View rootView) {
        int id;
        // Unlike the other bindings, id is switched to android.R.id.tabs only after that lookup
        // fails, so until then a failure reports the tabcontent ID.
        id = android.R.id.tabcontent;
        FrameLayout contentFrame = rootView.findViewById(android.R.id.tabcontent);
        if (contentFrame != null) {
            // The root view itself is the tab host
            FragmentTabHost tabHostView = (FragmentTabHost) rootView;
            // Checked only once the content frame exists; the root cast above happens first and
            // throws ClassCastException if the root is not a FragmentTabHost.
            TabWidget tabWidget = rootView.findViewById(android.R.id.tabs);
            if (tabWidget != null) {
                return new TabHostBinding2(
                        tabHostView,
                        contentFrame,
                        tabHostView,
                        tabWidget);
            }
            id = android.R.id.tabs;
        }
        // Reached when the content frame is missing, or when the frame is present but the tab
        // widget is not; getResourceName resolves framework IDs as well as app IDs.
        throw new NullPointerException(
                "Missing required view with ID: " + rootView.getResources().getResourceName(id));
    }
}
