package com.donkingliang.imageselector.utils;

import android.app.Activity;
import android.content.Intent;

import androidx.fragment.app.Fragment;

import com.donkingliang.imageselector.ImageSelectorActivity;

import java.util.ArrayList;

/**
 * Stand-in for donkingliang's ImageSelector (JitPack-only, not served): the builder opens the
 * picker screen, which returns the chosen files' paths as the string-array-list extra
 * {@link #SELECT_RESULT}.
 */
public class ImageSelector {
    public static final String SELECT_RESULT = "select_result";
    public static final String IS_CAMERA_IMAGE = "is_camera_image";
    public static final String MAX_SELECT_COUNT = "max_select_count";
    public static final String IS_SINGLE = "is_single";
    public static final String USE_CAMERA = "is_camera";
    public static final String IS_VIEW_IMAGE = "is_view_image";
    public static final String SELECTED = "selected";

    public static ImageSelectorBuilder builder() {
        return new ImageSelectorBuilder();
    }

    public static class ImageSelectorBuilder {
        private boolean single;
        private boolean useCamera = true;
        private boolean viewImage = true;
        private int maxSelectCount;
        private ArrayList<String> selected;

        public ImageSelectorBuilder setSingle(boolean single) {
            this.single = single;
            return this;
        }

        public ImageSelectorBuilder useCamera(boolean useCamera) {
            this.useCamera = useCamera;
            return this;
        }

        /** Whether a tapped picture can be viewed large before it is chosen. */
        public ImageSelectorBuilder canPreview(boolean canPreview) {
            this.viewImage = canPreview;
            return this;
        }

        public ImageSelectorBuilder setViewImage(boolean viewImage) {
            this.viewImage = viewImage;
            return this;
        }

        public ImageSelectorBuilder setMaxSelectCount(int maxSelectCount) {
            this.maxSelectCount = maxSelectCount;
            return this;
        }

        public ImageSelectorBuilder setSelected(ArrayList<String> selected) {
            this.selected = selected;
            return this;
        }

        /**
         * Only this builder reads these options. The picker screen it opens here ignores all of
         * them, whereas the library's picker honours single or multiple choice, the count limit,
         * the camera, preview and pre-selection.
         */
        public void start(Activity activity, int requestCode) {
            activity.startActivityForResult(intent(activity), requestCode);
        }

        public void start(Fragment fragment, int requestCode) {
            fragment.startActivityForResult(intent(fragment.requireContext()), requestCode);
        }

        private Intent intent(android.content.Context context) {
            return new Intent(context, ImageSelectorActivity.class)
                    .putExtra(IS_SINGLE, single)
                    .putExtra(USE_CAMERA, useCamera)
                    .putExtra(IS_VIEW_IMAGE, viewImage)
                    .putExtra(MAX_SELECT_COUNT, single ? 1 : maxSelectCount)
                    .putStringArrayListExtra(SELECTED, selected);
        }
    }
}
