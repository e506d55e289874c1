/*
 * Serves the video tab of the media screen: it lists the video directory, accepts only state
 * events with value 1, previews a clip in the video player, and shares exactly one checked video
 * through the system share sheet.
 */
package app.devices.list;

import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.ParcelFileDescriptor;
import android.provider.MediaStore;

import androidx.core.content.FileProvider;

import com.ValneRel.project.activity.home.Fara419MediaFragment;
import com.ValneRel.project.activity.video.Fara419VideoPlayActivity;
import com.renvivio.custom.Fara419MultiMediaBean;
import com.farsi.valnerel.R;

import app.state.StateHolder;
import app.util.AlarmConstants;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;

public class VideoShareFragment extends Fara419MediaFragment {
    /**
     * Returns the second-to-last path segment: "/a/cam1/v.mp4" splits to "", "a", "cam1", "v.mp4"
     * and gives "cam1". A path without a slash gives index -1, which throws and returns "".
     */
    private String getParentDirName(String str) {
        try {
            String[] split = str.split("/");
            return split[split.length - 2];
        } catch (Exception unused) {
            return "";
        }
    }

    // On Android 10+ the video is copied into the shared Movies collection, otherwise exposed through the FileProvider.
    public static Uri createShareUri(Context context, File file) {
        Uri uri1;
        ContentValues contentValues = new ContentValues();
        // The row is inserted with is_pending 1 so other apps do not see it until the copy
        // finishes.
        if (Build.VERSION.SDK_INT >= 29) {
            contentValues.put("relative_path", "Movies/Folder");
            contentValues.put(MediaStore.Video.Media.TITLE, file.getName());
            contentValues.put("_display_name", file.getName());
            contentValues.put("mime_type", "video/mp4");
            contentValues.put("date_added", Long.valueOf(System.currentTimeMillis() / 1000));
            contentValues.put("datetaken", Long.valueOf(System.currentTimeMillis()));
            contentValues.put("is_pending", 1);
            Uri contentUri = MediaStore.Video.Media.getContentUri("external_primary");
            uri1 = context.getContentResolver().insert(contentUri, contentValues);
            // Copies in 8 KB chunks; any failure deletes the inserted row and returns null so no
            // partial video is left.
            try (ParcelFileDescriptor parcelFileDescriptor=context.getContentResolver().openFileDescriptor(uri1, "w");
                 FileOutputStream fileOutputStream = new FileOutputStream(parcelFileDescriptor.getFileDescriptor());
                 FileInputStream fileInputStream = new FileInputStream(file)) {
                byte[] bArr = new byte[8192];
                while (true) {
                    int read = fileInputStream.read(bArr);
                    if (read <= 0) {
                        break;
                    }
                    fileOutputStream.write(bArr, 0, read);
                }
            } catch (Exception e) {
                e.printStackTrace();
                if (uri1 != null) {
                    context.getContentResolver().delete(uri1, null, null);
                }
                return null;
            }
            contentValues.clear();
            // Clearing is_pending publishes the finished file.
            contentValues.put("is_pending", 0);
            context.getContentResolver().update(uri1, contentValues, null, null);
        } else {
            // The authority is the package name plus ".FileProvider" and has to match the
            // provider's declared authority.
            uri1 = FileProvider.getUriForFile(context, context.getPackageName() + ".FileProvider", file);
        }
        return uri1;
    }

    @Override
    public boolean acceptsEvent(StateHolder stateHolder) {
        return stateHolder.getValue() == 1;
    }

    @Override
    public String getMediaDir() {
        return AlarmConstants.getVideoDir();
    }

    /**
     * Every checked file is converted first, so on Android 10 and later each one is copied into
     * Movies even when the count check then stops the share. From API 24 the code builds URIs with
     * createShareUri instead of file URIs. Zero URIs does nothing, more than one shows a message,
     * and only a single URI is sent with ACTION_SEND.
     */
    @Override
    public void shareMedia(List<Fara419MultiMediaBean> list) {
        Uri uri;
        ArrayList arrayList = new ArrayList();
        for (Fara419MultiMediaBean fara419MultiMediaBean : list) {
            if (fara419MultiMediaBean.isCheck()) {
                File file = new File(fara419MultiMediaBean.getPath());
                if (Build.VERSION.SDK_INT >= 24) {
                    uri = createShareUri(getContext(), file);
                } else {
                    uri = Uri.fromFile(file);
                }
                if (uri != null) {
                    arrayList.add(uri);
                }
            }
        }
        if (arrayList.size() == 0) {
            return;
        }
        if (arrayList.size() > 1) {
            showToastRes(R.string.sb);
            return;
        }
        Uri uri2 = (Uri) arrayList.get(0);
        Intent intent = new Intent("android.intent.action.SEND");
        intent.setType("video/*");
        intent.putExtra("android.intent.extra.STREAM", uri2);
        startActivity(Intent.createChooser(intent, getString(R.string.sc)));
    }

    @Override
    public void previewMedia(List<Fara419MultiMediaBean> list, int position) {
        Fara419VideoPlayActivity.launch(getActivity(), getParentDirName(list.get(position).getPath()), list.get(position).getPath());
    }
}
