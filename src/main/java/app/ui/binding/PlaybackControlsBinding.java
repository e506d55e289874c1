/*
 * Gives typed access to the fifteen child views of a playback control layout whose root is a
 * LinearLayout. inflate builds the tree from layout bt, attaches it to a parent only on request,
 * and passes it to bind. bind resolves each child by id in a fixed nested order, casts each to the
 * expected widget type, and constructs the binding only when all fifteen are found. Any null
 * lookup ends the chain and becomes a NullPointerException carrying that id's resource name, so
 * callers get either a complete binding or an exception, never a partly filled one.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.ValneRel.project.mywidget.base.BaseFara419RelativeLayout;
import com.ValneRel.project.mywidget.base.BaseFara419TextView;
import com.renvivio.custom.Fara419PlayBackLayout;
import com.renvivio.custom.Fara419SeekTimeBar;
import com.farsi.valnerel.R;

public final class PlaybackControlsBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootLayout;

    @NonNull
    public final ImageView artworkView;

    @NonNull
    public final BaseFara419RelativeLayout controlsLayout;

    @NonNull
    public final ImageButton rewindButton;

    @NonNull
    public final ImageButton forwardButton;

    @NonNull
    public final LinearLayout infoLayout;

    @NonNull
    public final BaseFara419TextView currentTimeText;

    @NonNull
    public final Fara419PlayBackLayout playBackLayout;

    @NonNull
    public final BaseFara419TextView totalTimeText;

    @NonNull
    public final ImageButton playButton;

    @NonNull
    public final ImageButton nextButton;

    @NonNull
    public final LinearLayout progressLayout;

    @NonNull
    public final ImageView coverView;

    @NonNull
    public final Fara419SeekTimeBar seekTimeBar;

    @NonNull
    public final ImageButton previousButton;

    @NonNull
    public final ImageView thumbView;

    /**
     * Parameters follow bind's lookup order rather than the field declaration order, so when
     * adding a view, insert its argument at the matching position in both this signature and the
     * call in bind.
     */
    private PlaybackControlsBinding(@NonNull LinearLayout rootLayout, @NonNull ImageView artworkView,
            @NonNull LinearLayout infoLayout, @NonNull ImageButton playButtonParam, @NonNull ImageButton nextButton,
            @NonNull LinearLayout progressLayoutParam, @NonNull ImageButton previousButton, @NonNull ImageView thumbView,
            @NonNull Fara419PlayBackLayout playBackLayout, @NonNull Fara419SeekTimeBar seekTimeBar,
            @NonNull ImageView coverView, @NonNull BaseFara419RelativeLayout controlsLayout,
            @NonNull ImageButton rewindButton, @NonNull ImageButton forwardButton,
            @NonNull BaseFara419TextView currentTimeText, @NonNull BaseFara419TextView totalTimeText) {
        this.rootLayout = rootLayout;
        this.artworkView = artworkView;
        this.infoLayout = infoLayout;
        playButton = playButtonParam;
        this.nextButton = nextButton;
        progressLayout = progressLayoutParam;
        this.previousButton = previousButton;
        this.thumbView = thumbView;
        this.playBackLayout = playBackLayout;
        this.seekTimeBar = seekTimeBar;
        this.coverView = coverView;
        this.controlsLayout = controlsLayout;
        this.rewindButton = rewindButton;
        this.forwardButton = forwardButton;
        this.currentTimeText = currentTimeText;
        this.totalTimeText = totalTimeText;
    }

    @NonNull
    public static PlaybackControlsBinding bind(@NonNull View view) {
        // viewId always holds the id being looked up; because it is reassigned before each
        // findViewById, the error path after the nested blocks names exactly the view that was
        // missing.
        int viewId = R.id.vu;
        // findViewById searches the root and its descendants, and the cast throws
        // ClassCastException if a view with this id exists but is of another type; that failure is
        // not turned into the missing-view message.
        ImageView artworkView = ((ImageView) (view.findViewById(R.id.vu)));
        if (artworkView != null) {
            viewId = R.id.vw;
            LinearLayout infoLayout = ((LinearLayout) (view.findViewById(R.id.vw)));
            if (infoLayout != null) {
                viewId = R.id.wh;
                ImageButton playButton = ((ImageButton) (view.findViewById(R.id.wh)));
                if (playButton != null) {
                    viewId = R.id.ws;
                    ImageButton nextButton = ((ImageButton) (view.findViewById(R.id.ws)));
                    if (nextButton != null) {
                        viewId = R.id.x8;
                        LinearLayout progressLayout = ((LinearLayout) (view.findViewById(R.id.x8)));
                        if (progressLayout != null) {
                            viewId = R.id.zl;
                            ImageButton previousButton = ((ImageButton) (view.findViewById(R.id.zl)));
                            if (previousButton != null) {
                                viewId = R.id.a25;
                                ImageView thumbView = ((ImageView) (view.findViewById(R.id.a25)));
                                if (thumbView != null) {
                                    viewId = R.id.a2i;
                                    // Views of custom classes are resolved the same way; only
                                    // their id and class are checked here.
                                    Fara419PlayBackLayout playBackLayout = ((Fara419PlayBackLayout) (view.findViewById(R.id.a2i)));
                                    if (playBackLayout != null) {
                                        viewId = R.id.a43;
                                        Fara419SeekTimeBar seekTimeBar = ((Fara419SeekTimeBar) (view.findViewById(R.id.a43)));
                                        if (seekTimeBar != null) {
                                            viewId = R.id.a57;
                                            ImageView coverView = ((ImageView) (view.findViewById(R.id.a57)));
                                            if (coverView != null) {
                                                // Worked case: if the first ten lookups succeed and
                                                // a58 returns null, viewId is a58 when control falls
                                                // out of the nesting, so the exception names a58 and
                                                // the remaining four ids are never queried.
                                                viewId = R.id.a58;
                                                BaseFara419RelativeLayout controlsLayout = ((BaseFara419RelativeLayout) (view.findViewById(R.id.a58)));
                                                if (controlsLayout != null) {
                                                    viewId = R.id.a5y;
                                                    ImageButton rewindButton = ((ImageButton) (view.findViewById(R.id.a5y)));
                                                    if (rewindButton != null) {
                                                        viewId = R.id.a5z;
                                                        ImageButton forwardButton = ((ImageButton) (view.findViewById(R.id.a5z)));
                                                        if (forwardButton != null) {
                                                            viewId = R.id.a73;
                                                            BaseFara419TextView currentTimeText = ((BaseFara419TextView) (view.findViewById(R.id.a73)));
                                                            if (currentTimeText != null) {
                                                                viewId = R.id.a7c;
                                                                BaseFara419TextView totalTimeText = ((BaseFara419TextView) (view.findViewById(R.id.a7c)));
                                                                if (totalTimeText != null) {
                                                                    // The root is cast only here, after all children
                                                                    // exist; a root that is not a LinearLayout throws
                                                                    // ClassCastException.
                                                                    return new PlaybackControlsBinding((LinearLayout) view, artworkView, infoLayout,
                                                                            playButton, nextButton, progressLayout, previousButton, thumbView,
                                                                            playBackLayout, seekTimeBar, coverView, controlsLayout,
                                                                            rewindButton, forwardButton, currentTimeText, totalTimeText);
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
            }
        }
        // getResourceName returns the package:type/entry form of the id, and it throws
        // Resources.NotFoundException if the id cannot be resolved.
        String resourceName = view.getResources().getResourceName(viewId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @NonNull
    public static PlaybackControlsBinding inflate(@NonNull LayoutInflater inflater) {
        // Shortcut for a standalone tree: no parent supplies layout params and nothing is
        // attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PlaybackControlsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is always false here, so inflate returns the root itself, not the parent,
        // and that root reaches bind. A non-null parent only supplies layout params for the root,
        // and attaching is done separately by addView.
        View view = inflater.inflate(R.layout.bt, parent, false);
        // attachToParent true requires a non-null parent, since addView is called on it directly.
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        // Returns the same LinearLayout that bind received as its view argument.
        return rootLayout;
    }
}
