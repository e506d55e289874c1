/*
 * Holds typed references to thirteen children of a LinearLayout-rooted screen layout. They are
 * four image buttons, a plain button, two LinearLayouts, a video container, an image, a
 * RelativeLayout, a RecyclerView, a CommonTabLayout and a HorizontalScrollView. The inflate
 * overloads create the tree from one fixed layout and pass it to bind. bind checks the children
 * one by one in a fixed order and builds the binding only when all thirteen are present. The first
 * missing child ends the chain with a NullPointerException naming its ID, so a partially valid
 * binding never exists.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.HorizontalScrollView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.ValneRel.project.mywidget.VideoLayout;
import com.farsi.valnerel.R;
import com.flyco.tablayout.CommonTabLayout;

public final class PlayerLayoutBinding implements ViewBinding {

    /**
     * Private and reachable only through getRoot; it is the same view bind received.
     */
    @NonNull
    private final LinearLayout rootView;

    /**
     * Each public field is assigned once in the constructor from bind's lookups and never
     * reassigned, so a binding stays valid for the life of its view tree.
     */
    @NonNull
    public final ImageButton backButton;

    @NonNull
    public final ImageButton nextButton;

    @NonNull
    public final Button actionButton;

    @NonNull
    public final LinearLayout headerLayout;

    @NonNull
    public final ImageButton closeButton;

    @NonNull
    public final ImageButton menuButton;

    @NonNull
    public final VideoLayout videoLayout;

    @NonNull
    public final ImageView imageView;

    @NonNull
    public final LinearLayout contentLayout;

    @NonNull
    public final RelativeLayout overlayLayout;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final CommonTabLayout tabLayout;

    @NonNull
    public final HorizontalScrollView scrollView;

    /**
     * Private so the only way to obtain an instance is through bind, after every argument has
     * passed its null check.
     */
    private PlayerLayoutBinding(
            @NonNull LinearLayout rootView,
            @NonNull ImageButton backButton,
            @NonNull ImageButton nextButton,
            @NonNull Button actionButton,
            @NonNull LinearLayout headerLayout,
            @NonNull ImageButton closeButton,
            @NonNull ImageButton menuButton,
            @NonNull VideoLayout videoLayout,
            @NonNull ImageView imageView,
            @NonNull LinearLayout contentLayout,
            @NonNull RelativeLayout overlayLayout,
            @NonNull RecyclerView recyclerView,
            @NonNull CommonTabLayout tabLayout,
            @NonNull HorizontalScrollView scrollView) {
        this.rootView = rootView;
        this.backButton = backButton;
        this.nextButton = nextButton;
        this.actionButton = actionButton;
        this.headerLayout = headerLayout;
        this.closeButton = closeButton;
        this.menuButton = menuButton;
        this.videoLayout = videoLayout;
        this.imageView = imageView;
        this.contentLayout = contentLayout;
        this.overlayLayout = overlayLayout;
        this.recyclerView = recyclerView;
        this.tabLayout = tabLayout;
        this.scrollView = scrollView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        // Returns the stored root with no lookup; repeated calls give the same object.
        return rootView;
    }

    @NonNull
    public static PlayerLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and no attachment, so the root carries no layout parameters from
        // a container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PlayerLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so LayoutInflater returns the new root rather than the parent,
        // which bind requires; a non-null parent still supplies layout parameters.
        View root = inflater.inflate(R.layout.hk, parent, false);
        // With attachToParent true the parent must be non-null, because addView is called on it
        // without a check.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static PlayerLayoutBinding bind(@NonNull View rootView) {
        // id is set just before each lookup so the throw names whichever lookup failed first. For
        // example, if the menu button under R.id.iv is found but the VideoLayout under R.id.iz is
        // not, id is R.id.iz when control reaches the throw.
        int id;
        id = R.id.il;
        // Lookups run from backButton to scrollView in constructor-argument order; the tab layout
        // under R.id.u3 is checked before the scroll view under R.id.u2, so if both are missing u3
        // is the one reported.
        ImageButton backButton = rootView.findViewById(R.id.il);
        if (backButton != null) {
            id = R.id.in;
            ImageButton nextButton = rootView.findViewById(R.id.in);
            if (nextButton != null) {
                id = R.id.iq;
                Button actionButton = rootView.findViewById(R.id.iq);
                if (actionButton != null) {
                    id = R.id.is;
                    LinearLayout headerLayout = rootView.findViewById(R.id.is);
                    if (headerLayout != null) {
                        id = R.id.iu;
                        ImageButton closeButton = rootView.findViewById(R.id.iu);
                        if (closeButton != null) {
                            id = R.id.iv;
                            ImageButton menuButton = rootView.findViewById(R.id.iv);
                            if (menuButton != null) {
                                id = R.id.iz;
                                // findViewById is generic, so each result is cast to the declared
                                // local type; a view under this ID of another class throws
                                // ClassCastException rather than failing the null check.
                                VideoLayout videoLayout = rootView.findViewById(R.id.iz);
                                if (videoLayout != null) {
                                    id = R.id.jc;
                                    ImageView imageView = rootView.findViewById(R.id.jc);
                                    if (imageView != null) {
                                        id = R.id.lx;
                                        LinearLayout contentLayout = rootView.findViewById(R.id.lx);
                                        if (contentLayout != null) {
                                            id = R.id.rk;
                                            RelativeLayout overlayLayout = rootView.findViewById(R.id.rk);
                                            if (overlayLayout != null) {
                                                id = R.id.rn;
                                                RecyclerView recyclerView = rootView.findViewById(R.id.rn);
                                                if (recyclerView != null) {
                                                    id = R.id.u3;
                                                    CommonTabLayout tabLayout = rootView.findViewById(R.id.u3);
                                                    if (tabLayout != null) {
                                                        id = R.id.u2;
                                                        HorizontalScrollView scrollView = rootView.findViewById(R.id.u2);
                                                        if (scrollView != null) {
                                                            // The root cast assumes the layout's top element is
                                                            // a LinearLayout.
                                                            return new PlayerLayoutBinding(
                                                                    (LinearLayout) rootView,
                                                                    backButton,
                                                                    nextButton,
                                                                    actionButton,
                                                                    headerLayout,
                                                                    closeButton,
                                                                    menuButton,
                                                                    videoLayout,
                                                                    imageView,
                                                                    contentLayout,
                                                                    overlayLayout,
                                                                    recyclerView,
                                                                    tabLayout,
                                                                    scrollView);
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only after one lookup returned null; getResourceName converts the stored int
        // into a readable resource name.
        throw new NullPointerException(
                "Missing required view with ID: " + rootView.getResources().getResourceName(id));
    }
}
