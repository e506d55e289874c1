/*
 * Photo page of the album. The base fragment lists the files under getMediaDir and calls back here
 * to share or preview them. Sharing first copies each chosen picture into the shared MediaStore
 * image collection, then hands the resulting content Uris to the system chooser. Preview opens a
 * full-screen image dialog.
 */
package app.core.media.ui.local;

import android.app.Dialog;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;
import android.widget.ImageView;

import com.ValneRel.project.activity.home.Fara419MediaFragment;
import com.bumptech.glide.Glide;
import com.farsi.valnerel.R;
import com.renvivio.custom.Fara419MultiMediaBean;

import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

import app.state.StateHolder;
import app.util.AlarmConstants;

/**
 * The album's photo page: the snapshots saved under AlarmConstants.getImageDir(), one folder per
 * camera. The sibling of VideoShareFragment (page 0, so it takes the events carrying 0).
 */
public class PictureShareFragment extends Fara419MediaFragment {

    @Override
    public boolean acceptsEvent(StateHolder event) {
        // Of the StateHolder events, this page reacts only to those whose value is 0.
        return event.getValue() == 0;
    }

    @Override
    public String getMediaDir() {
        return AlarmConstants.getImageDir();
    }

    /** Copies a picture into the shared Pictures collection, which other apps may read. */
    static Uri publish(Context context, File file) {
        ContentValues values = new ContentValues();
        values.put(MediaStore.Images.Media.DISPLAY_NAME, file.getName());
        values.put(MediaStore.Images.Media.MIME_TYPE, "image/jpeg");
        // The copy goes under Pictures/Folder in shared storage, and the MIME type is fixed as
        // JPEG whatever the file holds.
        values.put(MediaStore.Images.Media.RELATIVE_PATH, "Pictures/Folder");
        Uri uri = context.getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
        // A null Uri means the resolver created no row, so nothing is copied and the caller skips
        // this file.
        if (uri == null) {
            return null;
        }
        try (InputStream in = new FileInputStream(file);
             OutputStream out = context.getContentResolver().openOutputStream(uri)) {
            byte[] buf = new byte[8192];
            int n;
            // read returns -1 at the end of the file, which ends the loop.
            while ((n = in.read(buf)) > 0) {
                out.write(buf, 0, n);
            }
        } catch (Exception e) {
            e.printStackTrace();
            // On any failure the half-written row is deleted so no broken entry remains in the
            // collection, and null tells shareMedia to leave this file out.
            context.getContentResolver().delete(uri, null, null);
            return null;
        }
        return uri;
    }

    @Override
    public void shareMedia(List<Fara419MultiMediaBean> items) {
        ArrayList<Uri> uris = new ArrayList<>();
        for (Fara419MultiMediaBean item : items) {
            // Only items that are checked and have no date are published; all others are skipped.
            if (item.isCheck() && item.getDate() == null) {
                Uri uri = publish(getContext(), new File(item.getPath()));
                if (uri != null) {
                    uris.add(uri);
                }
            }
        }
        // When nothing was published, no chooser is shown.
        if (uris.isEmpty()) {
            return;
        }
        // One Uri goes out as ACTION_SEND with a single stream; two or more go out as
        // ACTION_SEND_MULTIPLE with the whole list.
        Intent intent = new Intent(uris.size() == 1 ? Intent.ACTION_SEND : Intent.ACTION_SEND_MULTIPLE);
        intent.setType("image/*");
        if (uris.size() == 1) {
            intent.putExtra(Intent.EXTRA_STREAM, uris.get(0));
        } else {
            intent.putParcelableArrayListExtra(Intent.EXTRA_STREAM, uris);
        }
        startActivity(Intent.createChooser(intent, getString(R.string.sc)));
    }

    /** Shows the picture full screen; a tap closes it. */
    @Override
    public void previewMedia(List<Fara419MultiMediaBean> medias, int position) {
        Dialog dialog = new Dialog(requireContext(), android.R.style.Theme_Black_NoTitleBar_Fullscreen);
        ImageView image = new ImageView(requireContext());
        image.setScaleType(ImageView.ScaleType.FIT_CENTER);
        image.setContentDescription(new File(medias.get(position).getPath()).getName());
        image.setOnClickListener(v -> dialog.dismiss());
        // Glide decodes the file in the background and fills the view once the image is ready.
        Glide.with(this).load(medias.get(position).getPath()).into(image);
        dialog.setContentView(image);
        dialog.show();
    }
}
