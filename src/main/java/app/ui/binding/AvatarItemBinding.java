/*
 * Inflates or wraps one fixed layout whose root is a LinearLayout, and keeps direct references to
 * eight of its child views. Both inflate overloads end in bind. bind looks up each child by ID in
 * a set order and passes them all to the private constructor, so an instance only exists once
 * every child has been found. The first child that cannot be found stops the chain and is named in
 * a NullPointerException. The references never change afterwards, so callers read the public
 * fields instead of calling findViewById again.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.ValneRel.project.mywidget.base.BaseFara419TextView;
import com.farsi.valnerel.R;
import com.makeramen.roundedimageview.RoundedImageView;

public final class AvatarItemBinding implements ViewBinding {

    /**
     * Kept private and handed out only through getRoot; it is the same view bind received, cast to
     * LinearLayout.
     */
    @NonNull
    private final LinearLayout rootView;

    /**
     * Each public field below holds the child found under one ID in bind; all are final and
     * non-null once the binding exists.
     */
    @NonNull
    public final ImageView avatarImage;

    @NonNull
    public final RoundedImageView roundedImage;

    @NonNull
    public final ImageButton buttonFirst;

    @NonNull
    public final Button buttonSecond;

    @NonNull
    public final ImageButton buttonThird;

    @NonNull
    public final LinearLayout contentLayout;

    @NonNull
    public final ImageView badgeImage;

    @NonNull
    public final BaseFara419TextView nameView;

    /**
     * Private so that instances come only from bind, which has already checked every argument for
     * null.
     */
    private AvatarItemBinding(
            @NonNull LinearLayout rootView,
            @NonNull ImageView avatarImage,
            @NonNull RoundedImageView roundedImage,
            @NonNull ImageButton buttonFirst,
            @NonNull Button buttonSecond,
            @NonNull ImageButton buttonThird,
            @NonNull LinearLayout contentLayout,
            @NonNull ImageView badgeImage,
            @NonNull BaseFara419TextView nameView) {
        this.rootView = rootView;
        this.avatarImage = avatarImage;
        this.roundedImage = roundedImage;
        this.buttonFirst = buttonFirst;
        this.buttonSecond = buttonSecond;
        this.buttonThird = buttonThird;
        this.contentLayout = contentLayout;
        this.badgeImage = badgeImage;
        this.nameView = nameView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        LinearLayout linearLayout = this.rootView;
        return linearLayout;
    }

    @NonNull
    public static AvatarItemBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates without a parent, so the root gets no layout parameters from a container and is
        // attached nowhere.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static AvatarItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is passed as false so LayoutInflater returns the inflated view itself
        // rather than the parent, which is what bind needs; a given parent still supplies layout
        // parameters, and attaching is done by hand below.
        View root = inflater.inflate(R.layout.dh, parent, false);
        // Callers must pass a non-null parent whenever attachToParent is true, since addView is
        // called on it directly.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static AvatarItemBinding bind(@NonNull View rootView) {
        // id always holds the ID of the lookup in progress, so when that lookup returns null the
        // fall-through to the throw names exactly that view. For example, if the first two
        // children are found but R.id.zc is missing, id is still R.id.zc when the nested ifs fall
        // through.
        int id;
        id = R.id.z9;
        ImageView avatarImage = rootView.findViewById(R.id.z9);
        if (avatarImage != null) {
            id = R.id.z_;
            RoundedImageView roundedImage = rootView.findViewById(R.id.z_);
            if (roundedImage != null) {
                id = R.id.zc;
                ImageButton buttonFirst = rootView.findViewById(R.id.zc);
                if (buttonFirst != null) {
                    id = R.id.zd;
                    Button buttonSecond = rootView.findViewById(R.id.zd);
                    if (buttonSecond != null) {
                        id = R.id.ze;
                        ImageButton buttonThird = rootView.findViewById(R.id.ze);
                        if (buttonThird != null) {
                            id = R.id.a3u;
                            LinearLayout contentLayout = rootView.findViewById(R.id.a3u);
                            if (contentLayout != null) {
                                id = R.id.a4d;
                                ImageView badgeImage = rootView.findViewById(R.id.a4d);
                                if (badgeImage != null) {
                                    id = R.id.a4f;
                                    BaseFara419TextView nameView = rootView.findViewById(R.id.a4f);
                                    if (nameView != null) {
                                        // The cast assumes the layout's top element is a
                                        // LinearLayout; any other root type throws
                                        // ClassCastException here.
                                        return new AvatarItemBinding(
                                                (LinearLayout) rootView,
                                                avatarImage,
                                                roundedImage,
                                                buttonFirst,
                                                buttonSecond,
                                                buttonThird,
                                                contentLayout,
                                                badgeImage,
                                                nameView);
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only after some lookup returned null; getResourceName turns the stored int into
        // its resource name for the message.
        throw new NullPointerException(
                "Missing required view with ID: " + rootView.getResources().getResourceName(id));
    }
}
