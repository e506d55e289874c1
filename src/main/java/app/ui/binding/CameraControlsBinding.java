/*
 * Binds a layout whose LinearLayout root holds eleven required views: five image buttons, a frame
 * layout, another image button, a play layout, a text view, a relative layout and a PreviewView.
 * inflate creates the layout and passes its root to bind. bind resolves each view by id in a fixed
 * order and stores it in a final public field; the root is kept privately and returned by getRoot.
 * The constructor is private and only bind calls it, so no instance is ever built with a required
 * view left null.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.camera.view.PreviewView;
import androidx.viewbinding.ViewBinding;

import com.ValneRel.project.mywidget.base.BaseFara419RelativeLayout;
import com.ValneRel.project.mywidget.base.BaseFara419TextView;
import com.renvivio.custom.Fara419PlayLayout;
import com.farsi.valnerel.R;

public final class CameraControlsBinding implements ViewBinding {

    @NonNull
    public final ImageButton playButton;

    @NonNull
    public final ImageButton pauseButton;

    @NonNull
    public final ImageButton stopButton;

    @NonNull
    public final ImageButton rewindButton;

    @NonNull
    public final ImageButton forwardButton;

    @NonNull
    public final FrameLayout overlayLayout;

    @NonNull
    public final ImageButton fullscreenButton;

    @NonNull
    public final Fara419PlayLayout playLayout;

    @NonNull
    public final BaseFara419TextView timeText;

    @NonNull
    public final BaseFara419RelativeLayout controlsLayout;

    /**
     * The androidx camera PreviewView is held like the other views; nothing in this class binds it
     * to a camera.
     */
    @NonNull
    public final PreviewView previewView;
    @NonNull
    private final LinearLayout rootLayout;

    private CameraControlsBinding(@NonNull LinearLayout rootLayout,
                                  @NonNull ImageButton playButton,
                                  @NonNull ImageButton pauseButton,
                                  @NonNull ImageButton stopButton,
                                  @NonNull ImageButton rewindButton,
                                  @NonNull ImageButton forwardButton,
                                  @NonNull FrameLayout overlayLayout,
                                  @NonNull ImageButton fullscreenButton,
                                  @NonNull Fara419PlayLayout playLayout,
                                  @NonNull BaseFara419TextView timeText,
                                  @NonNull BaseFara419RelativeLayout controlsLayout,
                                  @NonNull PreviewView previewView) {
        this.rootLayout = rootLayout;
        this.playButton = playButton;
        this.pauseButton = pauseButton;
        this.stopButton = stopButton;
        this.rewindButton = rewindButton;
        this.forwardButton = forwardButton;
        this.overlayLayout = overlayLayout;
        this.fullscreenButton = fullscreenButton;
        this.playLayout = playLayout;
        this.timeText = timeText;
        this.controlsLayout = controlsLayout;
        this.previewView = previewView;
    }

    @NonNull
    public static CameraControlsBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent is passed, so the root's layout_ attributes are not turned into layout params
        // at inflation; the caller decides where the view goes.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CameraControlsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates with attachToRoot false even when attaching, so the returned view is the layout
        // root rather than the parent. The manual addView below needs parent to be non-null when
        // attachToParent is true.
        View root = inflater.inflate(R.layout.f7, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static CameraControlsBinding bind(@NonNull View rootView) {
        // id is declared outside the labeled block so that, after a break, it still holds the id
        // whose lookup returned null.
        int id;
        // Each required lookup leaves this block with the id of the first missing view.
        missing_id: {
            // Lookups stop at the first null. For example, if play and pause are found but R.id.cq
            // is not, the break leaves id equal to R.id.cq, and only that name appears in the
            // error even if later views are also absent.
            id = R.id.co;
            ImageButton playButton = rootView.findViewById(id);
            if (playButton == null) break missing_id;

            id = R.id.cp;
            ImageButton pauseButton = rootView.findViewById(id);
            if (pauseButton == null) break missing_id;

            id = R.id.cq;
            ImageButton stopButton = rootView.findViewById(id);
            if (stopButton == null) break missing_id;

            id = R.id.cr;
            ImageButton rewindButton = rootView.findViewById(id);
            if (rewindButton == null) break missing_id;

            id = R.id.cu;
            ImageButton forwardButton = rootView.findViewById(id);
            if (forwardButton == null) break missing_id;

            id = R.id.ht;
            FrameLayout overlayLayout = rootView.findViewById(id);
            if (overlayLayout == null) break missing_id;

            id = R.id.vu;
            ImageButton fullscreenButton = rootView.findViewById(id);
            if (fullscreenButton == null) break missing_id;

            id = R.id.a2h;
            Fara419PlayLayout playLayout = rootView.findViewById(id);
            if (playLayout == null) break missing_id;

            id = R.id.a56;
            BaseFara419TextView timeText = rootView.findViewById(id);
            if (timeText == null) break missing_id;

            id = R.id.a58;
            BaseFara419RelativeLayout controlsLayout = rootView.findViewById(id);
            if (controlsLayout == null) break missing_id;

            id = R.id.a_l;
            PreviewView previewView = rootView.findViewById(id);
            if (previewView == null) break missing_id;

            // Reached only after all eleven lookups succeed; the cast throws ClassCastException if
            // the layout root is not a LinearLayout.
            return new CameraControlsBinding((LinearLayout) rootView, playButton, pauseButton, stopButton,
                    rewindButton, forwardButton, overlayLayout, fullscreenButton, playLayout, timeText,
                    controlsLayout, previewView);
        }
        // getResourceName turns the numeric id into its package:type/entry name for the message.
        // The exception is thrown instead of returning a binding with a null field.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootLayout;
    }

}
