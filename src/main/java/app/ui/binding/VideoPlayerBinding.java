/*
 * Binds a layout rooted in a BaseFara419RelativeLayout whose children include a VideoLayout, a
 * Fara419PlayBackLayout, a RecyclerView inside a SmartRefreshLayout, and an included sub-layout
 * wrapped in its own ToolbarBinding. As in the sibling bindings, inflate produces a detached root
 * and delegates to bind. bind resolves nine ids in order and either builds the binding or throws,
 * naming the first missing id. The nested step is the exception: it binds the found toolbar view
 * with ToolbarBinding.bind before the remaining lookups run.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.ValneRel.project.mywidget.VideoLayout;
import com.ValneRel.project.mywidget.base.BaseFara419RelativeLayout;
import com.ValneRel.project.mywidget.base.BaseFara419TextView;
import com.renvivio.custom.Fara419PlayBackLayout;
import com.farsi.valnerel.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public final class VideoPlayerBinding implements ViewBinding {
   @NonNull
   private final BaseFara419RelativeLayout rootLayout;
   @NonNull
   public final FrameLayout containerLayout;
   @NonNull
   public final VideoLayout videoLayout;
   @NonNull
   public final Fara419PlayBackLayout playBackLayout;
   @NonNull
   public final RecyclerView recyclerView;
   @NonNull
   public final BaseFara419RelativeLayout emptyLayout;
   /**
    * Holds a nested binding rather than a raw view, so the included layout's own children are
    * reached through it.
    */
   @NonNull
   public final ToolbarBinding toolbar;
   @NonNull
   public final SmartRefreshLayout refreshLayout;
   @NonNull
   public final BaseFara419TextView titleView;
   @NonNull
   public final BaseFara419RelativeLayout bottomLayout;

   /**
    * Private; only bind constructs it, after every lookup and the nested toolbar bind have
    * returned.
    */
   private VideoPlayerBinding(
         @NonNull
         BaseFara419RelativeLayout rootLayout,
         @NonNull
         FrameLayout containerLayout,
         @NonNull
         VideoLayout videoLayout,
         @NonNull
         Fara419PlayBackLayout playBackLayout,
         @NonNull
         RecyclerView recyclerView,
         @NonNull
         BaseFara419RelativeLayout emptyLayout,
         @NonNull
         ToolbarBinding toolbar,
         @NonNull
         SmartRefreshLayout refreshLayout,
         @NonNull
         BaseFara419TextView titleView,
         @NonNull
         BaseFara419RelativeLayout bottomLayout
   ) {
      this.rootLayout = rootLayout;
      this.containerLayout = containerLayout;
      this.videoLayout = videoLayout;
      this.playBackLayout = playBackLayout;
      this.recyclerView = recyclerView;
      this.emptyLayout = emptyLayout;
      this.toolbar = toolbar;
      this.refreshLayout = refreshLayout;
      this.titleView = titleView;
      this.bottomLayout = bottomLayout;
   }

   @NonNull
   @Override
   public BaseFara419RelativeLayout getRoot() {
      return rootLayout;
   }

   @NonNull
   public static VideoPlayerBinding inflate(@NonNull LayoutInflater inflater) {
      // No parent, so the root gets no container layout params and stays unattached.
      return inflate(inflater, null, false);
   }

   @NonNull
   public static VideoPlayerBinding inflate(
         @NonNull
         LayoutInflater inflater,
         @Nullable
         ViewGroup parent,
         boolean attachToParent
   ) {
      // false keeps the return value as this layout's root. Any parent only contributes layout
      // params before the manual attach.
      View root = inflater.inflate(R.layout.d8, parent, false);
      // A true flag with a null parent throws NullPointerException at addView.
      if (attachToParent) {
         parent.addView(root);
      }
      return bind(root);
   }

   @NonNull
   public static VideoPlayerBinding bind(@NonNull View rootView) {
      // Each lookup records its id so the first missing view can be reported by name.
      int id;
      // id is reassigned before each lookup, so at a break it names the view that was missing. For
      // example, if R.id.zw, R.id.a2j and R.id.a2k resolve but R.id.a3g does not, the exception
      // names R.id.a3g and the toolbar is never bound.
      missingId: {
         id = R.id.zw;
         FrameLayout containerLayout = (FrameLayout) rootView.findViewById(id);
         if (containerLayout == null) {
            break missingId;
         }

         id = R.id.a2j;
         VideoLayout videoLayout = (VideoLayout) rootView.findViewById(id);
         if (videoLayout == null) {
            break missingId;
         }

         id = R.id.a2k;
         Fara419PlayBackLayout playBackLayout = (Fara419PlayBackLayout) rootView.findViewById(id);
         if (playBackLayout == null) {
            break missingId;
         }

         id = R.id.a3g;
         RecyclerView recyclerView = (RecyclerView) rootView.findViewById(id);
         if (recyclerView == null) {
            break missingId;
         }

         id = R.id.a3z;
         BaseFara419RelativeLayout emptyLayout = (BaseFara419RelativeLayout) rootView.findViewById(id);
         if (emptyLayout == null) {
            break missingId;
         }

         id = R.id.a49;
         // Fetched as a plain View because the include is wrapped by ToolbarBinding below rather
         // than cast to a widget type.
         View toolbar = rootView.findViewById(id);
         if (toolbar == null) {
            break missingId;
         }

         // Runs only after the toolbar view was found. Any exception thrown inside
         // ToolbarBinding.bind leaves this method directly, without passing through the missing-id
         // message below.
         ToolbarBinding toolbarBinding = ToolbarBinding.bind(toolbar);

         id = R.id.a4j;
         SmartRefreshLayout refreshLayout = (SmartRefreshLayout) rootView.findViewById(id);
         if (refreshLayout == null) {
            break missingId;
         }

         id = R.id.a56;
         BaseFara419TextView titleView = (BaseFara419TextView) rootView.findViewById(id);
         if (titleView == null) {
            break missingId;
         }

         id = R.id.a58;
         BaseFara419RelativeLayout bottomLayout = (BaseFara419RelativeLayout) rootView.findViewById(id);
         if (bottomLayout == null) {
            break missingId;
         }

         // All nine lookups succeeded and the toolbar is bound. The root must itself be a
         // BaseFara419RelativeLayout for this cast.
         return new VideoPlayerBinding((BaseFara419RelativeLayout) rootView, containerLayout,
               videoLayout, playBackLayout, recyclerView, emptyLayout, toolbarBinding, refreshLayout,
               titleView, bottomLayout);
      }
      // Reached only by a break. getResourceName renders the id as package:type/entry and throws
      // Resources.NotFoundException for an id these resources lack.
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
   }
}
