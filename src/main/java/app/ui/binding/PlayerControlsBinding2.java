/*
 * Binds a large control layout rooted in a LinearLayout and exposes twenty-one typed child views
 * as final public fields. These include image buttons, a plain button, image views, text views,
 * nested layouts, a custom playback layout, a seek time bar, and a tab layout with a horizontal
 * scroll view. inflate inflates the fixed layout resource and forwards the root to bind. bind
 * performs one findViewById per child in a fixed sequence. It either constructs the binding with
 * every reference set or throws, naming the first ID that was absent.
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
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.ValneRel.project.mywidget.base.BaseFara419TextView;
import com.renvivio.custom.Fara419PlayBackLayout;
import com.renvivio.custom.Fara419SeekTimeBar;
import com.farsi.valnerel.R;
import com.flyco.tablayout.CommonTabLayout;

public final class PlayerControlsBinding2 implements ViewBinding {
  /**
   * Private, and returned by getRoot typed as LinearLayout so callers can use layout methods
   * without casting.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final BaseFara419TextView titleView;

  @NonNull
  public final BaseFara419TextView subtitleView;

  @NonNull
  public final ImageButton backButton;

  @NonNull
  public final LinearLayout controlsLayout;

  @NonNull
  public final ImageButton nextButton;

  @NonNull
  public final ImageButton prevButton;

  /**
   * This is a plain Button, which extends TextView, unlike the ImageButton fields around it, which
   * extend ImageView. Text and compound drawables apply to it rather than an image source.
   */
  @NonNull
  public final Button playButton;

  @NonNull
  public final ImageButton muteButton;

  @NonNull
  public final LinearLayout bottomLayout;

  @NonNull
  public final ImageButton repeatButton;

  @NonNull
  public final ImageButton shuffleButton;

  @NonNull
  public final ImageView coverImage;

  @NonNull
  public final Fara419PlayBackLayout playBackLayout;

  @NonNull
  public final Fara419SeekTimeBar seekTimeBar;

  @NonNull
  public final RelativeLayout headerLayout;

  @NonNull
  public final TextView currentTimeText;

  @NonNull
  public final TextView totalTimeText;

  @NonNull
  public final ImageView thumbImage;

  @NonNull
  public final TextView durationText;

  @NonNull
  public final CommonTabLayout tabLayout;

  @NonNull
  public final HorizontalScrollView tabScrollView;

  /**
   * The constructor is private, so bind is the only way to get an instance. bind calls it only
   * after every lookup has returned non-null.
   */
  private PlayerControlsBinding2(@NonNull LinearLayout rootView,
      @NonNull BaseFara419TextView titleView, @NonNull BaseFara419TextView subtitleView,
      @NonNull ImageButton backButton, @NonNull LinearLayout controlsLayout,
      @NonNull ImageButton nextButton, @NonNull ImageButton prevButton, @NonNull Button playButton,
      @NonNull ImageButton muteButton, @NonNull LinearLayout bottomLayout,
      @NonNull ImageButton repeatButton, @NonNull ImageButton shuffleButton,
      @NonNull ImageView coverImage, @NonNull Fara419PlayBackLayout playBackLayout,
      @NonNull Fara419SeekTimeBar seekTimeBar, @NonNull RelativeLayout headerLayout,
      @NonNull TextView currentTimeText, @NonNull TextView totalTimeText,
      @NonNull ImageView thumbImage, @NonNull TextView durationText,
      @NonNull CommonTabLayout tabLayout, @NonNull HorizontalScrollView tabScrollView) {
    this.rootView = rootView;
    this.titleView = titleView;
    this.subtitleView = subtitleView;
    this.backButton = backButton;
    this.controlsLayout = controlsLayout;
    this.nextButton = nextButton;
    this.prevButton = prevButton;
    this.playButton = playButton;
    this.muteButton = muteButton;
    this.bottomLayout = bottomLayout;
    this.repeatButton = repeatButton;
    this.shuffleButton = shuffleButton;
    this.coverImage = coverImage;
    this.playBackLayout = playBackLayout;
    this.seekTimeBar = seekTimeBar;
    this.headerLayout = headerLayout;
    this.currentTimeText = currentTimeText;
    this.totalTimeText = totalTimeText;
    this.thumbImage = thumbImage;
    this.durationText = durationText;
    this.tabLayout = tabLayout;
    this.tabScrollView = tabScrollView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PlayerControlsBinding2 inflate(@NonNull LayoutInflater inflater) {
    // No parent: the root gets no container layout params and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PlayerControlsBinding2 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With false, the inflater returns the inflated root itself rather than the parent. Attachment
    // is done manually afterwards and needs a non-null parent.
    View root = inflater.inflate(R.layout.hg, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PlayerControlsBinding2 bind(@NonNull View rootView) {
    // Look up each child in turn; the first missing one is reported by its resource name.
    int id;
    // id always holds the ID currently being looked up. For example, if the first twelve lookups
    // succeed and the playback layout is absent, id is R.id.iy when the block exits.
    // getResourceName then turns it into the package:type/entry string used in the message.
    missingId: {
      id = R.id.cv;
      // findViewById searches the whole subtree, not only direct children. Its generic result is
      // cast at this assignment, so a view of the wrong class at one of these IDs throws
      // ClassCastException rather than being reported as missing.
      BaseFara419TextView titleView = rootView.findViewById(R.id.cv);
      if (titleView == null) {
        break missingId;
      }

      id = R.id.de;
      BaseFara419TextView subtitleView = rootView.findViewById(R.id.de);
      if (subtitleView == null) {
        break missingId;
      }

      id = R.id.il;
      ImageButton backButton = rootView.findViewById(R.id.il);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.im;
      LinearLayout controlsLayout = rootView.findViewById(R.id.im);
      if (controlsLayout == null) {
        break missingId;
      }

      id = R.id.io;
      ImageButton nextButton = rootView.findViewById(R.id.io);
      if (nextButton == null) {
        break missingId;
      }

      id = R.id.ip;
      ImageButton prevButton = rootView.findViewById(R.id.ip);
      if (prevButton == null) {
        break missingId;
      }

      id = R.id.iq;
      Button playButton = rootView.findViewById(R.id.iq);
      if (playButton == null) {
        break missingId;
      }

      id = R.id.ir;
      ImageButton muteButton = rootView.findViewById(R.id.ir);
      if (muteButton == null) {
        break missingId;
      }

      id = R.id.is;
      LinearLayout bottomLayout = rootView.findViewById(R.id.is);
      if (bottomLayout == null) {
        break missingId;
      }

      id = R.id.iu;
      ImageButton repeatButton = rootView.findViewById(R.id.iu);
      if (repeatButton == null) {
        break missingId;
      }

      id = R.id.iv;
      ImageButton shuffleButton = rootView.findViewById(R.id.iv);
      if (shuffleButton == null) {
        break missingId;
      }

      id = R.id.ix;
      ImageView coverImage = rootView.findViewById(R.id.ix);
      if (coverImage == null) {
        break missingId;
      }

      id = R.id.iy;
      Fara419PlayBackLayout playBackLayout = rootView.findViewById(R.id.iy);
      if (playBackLayout == null) {
        break missingId;
      }

      id = R.id.j0;
      Fara419SeekTimeBar seekTimeBar = rootView.findViewById(R.id.j0);
      if (seekTimeBar == null) {
        break missingId;
      }

      id = R.id.j2;
      RelativeLayout headerLayout = rootView.findViewById(R.id.j2);
      if (headerLayout == null) {
        break missingId;
      }

      id = R.id.j3;
      TextView currentTimeText = rootView.findViewById(R.id.j3);
      if (currentTimeText == null) {
        break missingId;
      }

      id = R.id.j4;
      TextView totalTimeText = rootView.findViewById(R.id.j4);
      if (totalTimeText == null) {
        break missingId;
      }

      id = R.id.jc;
      ImageView thumbImage = rootView.findViewById(R.id.jc);
      if (thumbImage == null) {
        break missingId;
      }

      id = R.id.q1;
      TextView durationText = rootView.findViewById(R.id.q1);
      if (durationText == null) {
        break missingId;
      }

      // The tab layout's ID is checked before the scroll view's, so if both are absent the message
      // names the tab layout's ID.
      id = R.id.u3;
      CommonTabLayout tabLayout = rootView.findViewById(R.id.u3);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.u2;
      HorizontalScrollView tabScrollView = rootView.findViewById(R.id.u2);
      if (tabScrollView == null) {
        break missingId;
      }

      // Reached only when all twenty-one lookups succeeded. The root must itself be a
      // LinearLayout, or this cast throws ClassCastException.
      return new PlayerControlsBinding2((LinearLayout) rootView, titleView, subtitleView, backButton,
          controlsLayout, nextButton, prevButton, playButton, muteButton, bottomLayout,
          repeatButton, shuffleButton, coverImage, playBackLayout, seekTimeBar, headerLayout,
          currentTimeText, totalTimeText, thumbImage, durationText, tabLayout, tabScrollView);
    }
    // getResourceName throws Resources.NotFoundException for an ID with no resource name, which
    // would replace the NullPointerException below.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
