/*
 * Binds a web-page layout with a LinearLayout root to five children: an image button, two text
 * views, a relative layout and a WebView. The inflate overloads create the tree from the layout
 * resource and hand its root to bind. bind requires all five children and throws with the resource
 * name of the first one missing, so a returned binding exposes only non-null views. The WebView is
 * handed out without any setup done here; configuring it is left to the caller.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.ValneRel.project.mywidget.base.BaseFara419RelativeLayout;
import com.ValneRel.project.mywidget.base.BaseFara419TextView;
import com.farsi.valnerel.R;

public final class WebPageBinding implements ViewBinding {
    /**
     * Returned by getRoot with the narrowed LinearLayout type.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageButton imageButton;

    @NonNull
    public final BaseFara419RelativeLayout contentLayout;

    @NonNull
    public final BaseFara419TextView subtitleText;

    @NonNull
    public final BaseFara419TextView titleText;

    @NonNull
    public final WebView webView;

    /**
     * Parameters follow the lookup order in bind, which differs from the field declaration order.
     * The call at the end of bind must stay aligned with this list.
     */
    private WebPageBinding(@NonNull final LinearLayout rootView,
            @NonNull final ImageButton imageButton,
            @NonNull final BaseFara419TextView titleText,
            @NonNull final BaseFara419RelativeLayout contentLayout,
            @NonNull final BaseFara419TextView subtitleText, @NonNull final WebView webView) {
        this.rootView = rootView;
        this.imageButton = imageButton;
        this.titleText = titleText;
        this.contentLayout = contentLayout;
        this.subtitleText = subtitleText;
        this.webView = webView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static WebPageBinding inflate(@NonNull final LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The root is inflated unattached and then added to the parent with addView when
     * attachToParent is true. That call needs a non-null parent.
     */
    @NonNull
    public static WebPageBinding inflate(@NonNull final LayoutInflater inflater,
            @Nullable final ViewGroup parent, final boolean attachToParent) {
        final View root = inflater.inflate(R.layout.cg, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static WebPageBinding bind(@NonNull final View rootView) {
        // On the first missing view, break out and report its resource name.
        int id;
        // Each lookup first stores its id, so the break leaves the failing one in id. Example: if
        // the first four children are found but the WebView is not, id ends as R.id.a7u and the
        // message names that resource.
        missingId:
        {
            id = R.id.vu;
            final ImageButton imageButton = rootView.findViewById(R.id.vu);
            if (imageButton == null) {
                break missingId;
            }

            id = R.id.xj;
            final BaseFara419TextView titleText = rootView.findViewById(R.id.xj);
            if (titleText == null) {
                break missingId;
            }

            id = R.id.a58;
            final BaseFara419RelativeLayout contentLayout =
                    rootView.findViewById(R.id.a58);
            if (contentLayout == null) {
                break missingId;
            }

            id = R.id.a7g;
            final BaseFara419TextView subtitleText = rootView.findViewById(R.id.a7g);
            if (subtitleText == null) {
                break missingId;
            }

            id = R.id.a7u;
            final WebView webView = rootView.findViewById(R.id.a7u);
            if (webView == null) {
                break missingId;
            }

            // Reached only when all five lookups succeed. The cast throws ClassCastException if
            // the root is not a LinearLayout.
            return new WebPageBinding((LinearLayout) rootView, imageButton, titleText,
                    contentLayout, subtitleText, webView);
        }
        // The full resource name in the message identifies the missing child without decoding the
        // integer id.
        final String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
