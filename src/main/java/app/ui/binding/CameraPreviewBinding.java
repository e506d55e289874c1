/*
 * Connects the views of one inflated camera-preview layout to typed, final fields so callers can
 * reach them without repeated lookups. Callers either call one of the two inflate methods, which
 * pass the new tree to bind, or hand an already inflated tree straight to bind. bind looks up each
 * required view by ID and resolves two included subtrees through their own binding classes. Only
 * then does it call the private constructor. If any lookup comes back empty, bind throws instead
 * of returning a partly filled object, and the instance holds nothing but these references.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.camera.view.PreviewView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.ValneRel.project.mywidget.base.BaseFara419RelativeLayout;
import com.ValneRel.project.mywidget.base.BaseFara419TextView;
import com.renvivio.custom.Fara419PlayLayout;
import com.farsi.valnerel.R;

/**
 * ViewBinding class for the camera preview layout.
 * Provides type-safe access to all views in the camera preview layout.
 */
public final class CameraPreviewBinding implements ViewBinding {

    /**
     * Top of the view tree. bind passes this same object as contentContainer, so getRoot and
     * contentContainer return one view.
     */
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * The root itself cast to ConstraintLayout, not a separate child found by ID.
     */
    @NonNull
    public final ConstraintLayout contentContainer;
    /**
     * Binding for the included subtree whose root has ID r0; its own fields reach the views inside
     * that subtree.
     */
    @NonNull
    public final IncludedControlsBinding includedControls;
    /**
     * Binding for the included subtree whose root has ID r2.
     */
    @NonNull
    public final IncludedHeaderBinding includedHeader;
    @NonNull
    public final PreviewView previewView;
    @NonNull
    public final ImageButton closeButton;
    @NonNull
    public final Fara419PlayLayout playLayout;
    @NonNull
    public final BaseFara419TextView titleText;
    @NonNull
    public final BaseFara419RelativeLayout captionLayout;
    @NonNull
    public final ImageButton switchCameraButton;
    @NonNull
    public final ImageButton recordButton;
    @NonNull
    public final ImageButton flashButton;
    @NonNull
    public final LinearLayout leftPanel;
    @NonNull
    public final ImageButton zoomInButton;
    @NonNull
    public final ImageButton zoomOutButton;
    @NonNull
    public final ImageButton backButton;
    @NonNull
    public final ImageButton forwardButton;
    @NonNull
    public final ImageButton refreshButton;
    @NonNull
    public final FrameLayout frameLayout;
    @NonNull
    public final ImageView logoImage;
    @NonNull
    public final LinearLayout infoPanel;
    @NonNull
    public final LinearLayout rightPanel;
    @NonNull
    public final ImageButton menuButton;
    @NonNull
    public final BaseFara419RelativeLayout overlayLayout;
    @NonNull
    public final LinearLayout statusBar;
    @NonNull
    public final LinearLayout bottomBar;
    @NonNull
    public final ImageButton muteButton;
    @NonNull
    public final ImageButton captureButton;
    @NonNull
    public final ImageButton fullscreenButton;
    @NonNull
    public final ImageButton settingsButton;
    @NonNull
    public final View dividerView;
    @NonNull
    public final TextView timerText;

    /**
     * Only bind calls this, and only after every lookup succeeded, so each argument is non-null.
     * It just stores references and does no checks of its own.
     */
    private CameraPreviewBinding(
            @NonNull ConstraintLayout rootView,
            @NonNull ConstraintLayout contentContainer,
            @NonNull IncludedControlsBinding includedControls,
            @NonNull IncludedHeaderBinding includedHeader,
            @NonNull PreviewView previewView,
            @NonNull ImageButton closeButton,
            @NonNull Fara419PlayLayout playLayout,
            @NonNull BaseFara419TextView titleText,
            @NonNull BaseFara419RelativeLayout captionLayout,
            @NonNull ImageButton switchCameraButton,
            @NonNull ImageButton recordButton,
            @NonNull ImageButton flashButton,
            @NonNull LinearLayout leftPanel,
            @NonNull ImageButton zoomInButton,
            @NonNull ImageButton zoomOutButton,
            @NonNull ImageButton backButton,
            @NonNull ImageButton forwardButton,
            @NonNull ImageButton refreshButton,
            @NonNull FrameLayout frameLayout,
            @NonNull ImageView logoImage,
            @NonNull LinearLayout infoPanel,
            @NonNull LinearLayout rightPanel,
            @NonNull ImageButton menuButton,
            @NonNull BaseFara419RelativeLayout overlayLayout,
            @NonNull LinearLayout statusBar,
            @NonNull LinearLayout bottomBar,
            @NonNull ImageButton muteButton,
            @NonNull ImageButton captureButton,
            @NonNull ImageButton fullscreenButton,
            @NonNull ImageButton settingsButton,
            @NonNull View dividerView,
            @NonNull TextView timerText) {
        this.rootView = rootView;
        this.contentContainer = contentContainer;
        this.includedControls = includedControls;
        this.includedHeader = includedHeader;
        this.previewView = previewView;
        this.closeButton = closeButton;
        this.playLayout = playLayout;
        this.titleText = titleText;
        this.captionLayout = captionLayout;
        this.switchCameraButton = switchCameraButton;
        this.recordButton = recordButton;
        this.flashButton = flashButton;
        this.leftPanel = leftPanel;
        this.zoomInButton = zoomInButton;
        this.zoomOutButton = zoomOutButton;
        this.backButton = backButton;
        this.forwardButton = forwardButton;
        this.refreshButton = refreshButton;
        this.frameLayout = frameLayout;
        this.logoImage = logoImage;
        this.infoPanel = infoPanel;
        this.rightPanel = rightPanel;
        this.menuButton = menuButton;
        this.overlayLayout = overlayLayout;
        this.statusBar = statusBar;
        this.bottomBar = bottomBar;
        this.muteButton = muteButton;
        this.captureButton = captureButton;
        this.fullscreenButton = fullscreenButton;
        this.settingsButton = settingsButton;
        this.dividerView = dividerView;
        this.timerText = timerText;
    }

    /**
     * Returns the inflated or supplied root, which is the same object as contentContainer.
     */
    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates a detached tree with no parent, so the root gets no layout parameters from a
     * container, and the caller must add getRoot to a container itself.
     */
    @NonNull
    public static CameraPreviewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * When a parent is given, the inflater uses it to build layout parameters for the root.
     * attachToParent true requires a non-null parent, because addView is then called on it.
     */
    @NonNull
    public static CameraPreviewBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent) {
        // false is passed even when attaching, so inflate returns the layout's own root rather
        // than the parent, and bind receives the view it expects.
        View root = inflater.inflate(R.layout.ch, parent, false);
        // Attaching by hand after inflation adds the tree to the parent while the returned root
        // still points at the layout itself.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Works on any view tree built from this layout, for instance one inflated elsewhere. rootView
     * must itself be a ConstraintLayout, or the cast below throws ClassCastException.
     */
    @NonNull
    public static CameraPreviewBinding bind(@NonNull View rootView) {
        // Holds the ID of the lookup in progress. Because it is set before each findViewById, it
        // still names the missing view when a lookup fails.
        int id;
        // Each failed lookup breaks out of this labeled block, skipping the return and falling
        // through to the error code after it. The block ends only by returning or by breaking.
        missingId:
        {
            id = R.id.dh;
            // findViewById searches the root and its descendants and returns null when nothing
            // matches. Its generic result is cast to the declared type, so a view of another class
            // under this ID throws ClassCastException.
            ImageButton backButton = rootView.findViewById(R.id.dh);
            if (backButton == null) {
                break missingId;
            }

            id = R.id.dn;
            ImageButton forwardButton = rootView.findViewById(R.id.dn);
            if (forwardButton == null) {
                break missingId;
            }

            id = R.id.d1;
            ImageButton refreshButton = rootView.findViewById(R.id.d1);
            if (refreshButton == null) {
                break missingId;
            }

            // The root is used directly rather than looked up by ID, so this step has no null
            // check and cannot break out of the block.
            ConstraintLayout contentContainer = (ConstraintLayout) rootView;

            id = R.id.ht;
            FrameLayout frameLayout = rootView.findViewById(R.id.ht);
            if (frameLayout == null) {
                break missingId;
            }

            id = R.id.l8;
            LinearLayout leftPanel = rootView.findViewById(R.id.l8);
            if (leftPanel == null) {
                break missingId;
            }

            id = R.id.lp;
            LinearLayout rightPanel = rootView.findViewById(R.id.lp);
            if (rightPanel == null) {
                break missingId;
            }

            id = R.id.lq;
            BaseFara419RelativeLayout overlayLayout = rootView.findViewById(R.id.lq);
            if (overlayLayout == null) {
                break missingId;
            }

            id = R.id.m_;
            LinearLayout bottomBar = rootView.findViewById(R.id.m_);
            if (bottomBar == null) {
                break missingId;
            }

            id = R.id.q9;
            ImageButton muteButton = rootView.findViewById(R.id.q9);
            if (muteButton == null) {
                break missingId;
            }

            id = R.id.q_;
            ImageButton fullscreenButton = rootView.findViewById(R.id.q_);
            if (fullscreenButton == null) {
                break missingId;
            }

            id = R.id.qa;
            ImageButton captureButton = rootView.findViewById(R.id.qa);
            if (captureButton == null) {
                break missingId;
            }

            id = R.id.qb;
            ImageButton settingsButton = rootView.findViewById(R.id.qb);
            if (settingsButton == null) {
                break missingId;
            }

            id = R.id.r0;
            // The include's root is fetched as a plain View and then handed to the nested binding,
            // which finds the views inside it.
            View includedControlsView = rootView.findViewById(R.id.r0);
            if (includedControlsView == null) {
                break missingId;
            }
            // Runs only after the include's root was found, so IncludedControlsBinding.bind never
            // receives null from here.
            IncludedControlsBinding includedControls = IncludedControlsBinding.bind(includedControlsView);

            id = R.id.r2;
            View includedHeaderView = rootView.findViewById(R.id.r2);
            if (includedHeaderView == null) {
                break missingId;
            }
            // Same two-step pattern as the controls include: the header's root must exist before
            // its binding is built.
            IncludedHeaderBinding includedHeader = IncludedHeaderBinding.bind(includedHeaderView);

            id = R.id.vu;
            ImageButton zoomInButton = rootView.findViewById(R.id.vu);
            if (zoomInButton == null) {
                break missingId;
            }

            id = R.id.w9;
            ImageButton zoomOutButton = rootView.findViewById(R.id.w9);
            if (zoomOutButton == null) {
                break missingId;
            }

            id = R.id.wn;
            ImageView logoImage = rootView.findViewById(R.id.wn);
            if (logoImage == null) {
                break missingId;
            }

            id = R.id.wr;
            ImageButton flashButton = rootView.findViewById(R.id.wr);
            if (flashButton == null) {
                break missingId;
            }

            id = R.id.x8;
            LinearLayout infoPanel = rootView.findViewById(R.id.x8);
            if (infoPanel == null) {
                break missingId;
            }

            id = R.id.x9;
            View dividerView = rootView.findViewById(R.id.x9);
            if (dividerView == null) {
                break missingId;
            }

            id = R.id.yy;
            ImageButton recordButton = rootView.findViewById(R.id.yy);
            if (recordButton == null) {
                break missingId;
            }

            id = R.id.zl;
            ImageButton switchCameraButton = rootView.findViewById(R.id.zl);
            if (switchCameraButton == null) {
                break missingId;
            }

            id = R.id.a14;
            LinearLayout statusBar = rootView.findViewById(R.id.a14);
            if (statusBar == null) {
                break missingId;
            }

            id = R.id.a2h;
            Fara419PlayLayout playLayout = rootView.findViewById(R.id.a2h);
            if (playLayout == null) {
                break missingId;
            }

            id = R.id.a56;
            BaseFara419TextView titleText = rootView.findViewById(R.id.a56);
            if (titleText == null) {
                break missingId;
            }

            id = R.id.a58;
            BaseFara419RelativeLayout captionLayout = rootView.findViewById(R.id.a58);
            if (captionLayout == null) {
                break missingId;
            }

            id = R.id.a5y;
            ImageButton closeButton = rootView.findViewById(R.id.a5y);
            if (closeButton == null) {
                break missingId;
            }

            id = R.id.a5z;
            ImageButton menuButton = rootView.findViewById(R.id.a5z);
            if (menuButton == null) {
                break missingId;
            }

            id = R.id.a_d;
            TextView timerText = rootView.findViewById(R.id.a_d);
            if (timerText == null) {
                break missingId;
            }

            id = R.id.a_l;
            // Last of the thirty lookups, so reaching the return below means every required view
            // was present.
            PreviewView previewView = rootView.findViewById(R.id.a_l);
            if (previewView == null) {
                break missingId;
            }

            // contentContainer appears twice because the root fills both the private root field
            // and the public contentContainer field. The arguments follow the constructor's order,
            // not the lookup order above.
            return new CameraPreviewBinding(
                    contentContainer,
                    contentContainer,
                    includedControls,
                    includedHeader,
                    previewView,
                    closeButton,
                    playLayout,
                    titleText,
                    captionLayout,
                    switchCameraButton,
                    recordButton,
                    flashButton,
                    leftPanel,
                    zoomInButton,
                    zoomOutButton,
                    backButton,
                    forwardButton,
                    refreshButton,
                    frameLayout,
                    logoImage,
                    infoPanel,
                    rightPanel,
                    menuButton,
                    overlayLayout,
                    statusBar,
                    bottomBar,
                    muteButton,
                    captureButton,
                    fullscreenButton,
                    settingsButton,
                    dividerView,
                    timerText
            );
        }

        // Reached only through a break. getResourceName turns the numeric ID into its full
        // package:type/entry name, so the message names the resource instead of a bare number.
        String missingId = rootView.getResources().getResourceName(id);
        // Only the first missing view in lookup order is reported. For example, if both dh and a5y
        // are absent, the message names dh, because its check runs first.
        throw new NullPointerException("Missing required view with ID: " + missingId);
    }
}
