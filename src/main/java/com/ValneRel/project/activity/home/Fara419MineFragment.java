/*
 * Builds the user's personal-center tab. It shows the current user's full name and sends taps on
 * five entries either to other screens or to a feedback email. initListeners stores the client
 * version that the email subject uses, and hides the share entry for local accounts. For feedback,
 * sendFeedbackEmail asks getShareUri for a readable URI for each of two log files, attaches
 * whichever it gets, and opens a chooser only when at least one is attached. getShareUri picks its
 * strategy by API level, and on newer systems it copies the file into shared Downloads.
 */
package com.ValneRel.project.activity.home;

import android.content.ContentValues;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.os.ParcelFileDescriptor;
import android.provider.MediaStore;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.FileProvider;

import butterknife.BindView;
import butterknife.OnClick;

import com.ValneRel.project.activity.Fara419AboutVersionActivity;
import com.ValneRel.project.activity.Fara419NativeSettingActivity;
import com.ValneRel.project.activity.MyShareActivity;
import com.ValneRel.project.activity.user.Fara419UserManagerActivity;
import com.farsi.valnerel.R;

import app.base.BaseFragment;
import app.common.util.DebugLog;
import app.player.util.LogFileHelper;
import app.player.cloud.client.ApiClient;
import app.utils.NetworkUtils;
import app.player.stream.Logger;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.util.ArrayList;

public class Fara419MineFragment extends BaseFragment {

    @BindView(R.id.a70)
    public TextView ts0723tvPersonalCenter;
    @BindView(R.id.rd)
    public LinearLayout rl_my_share;

    /**
     * Set in initListeners. If the version lookup throws it stays null, and string concatenation
     * then writes "null" into the feedback subject.
     */
    private String versionName;

    /**
     * Any attachment that cannot be shared is dropped without a message; the user is told only
     * when there are no attachments at all.
     */
    private void sendFeedbackEmail(){
        // 邮件的主题
        String subject = "FEEDBACK From "+getString(R.string.by)+" Android-"+versionName;
        String[] strArr = {"feedback1@mail.example","feedback2@mail.example"};
        // 使用 ACTION_SEND_MULTIPLE 去发送邮件
        // 可以使用预留的多个邮件地址发送邮件
        Intent intent = new Intent(Intent.ACTION_SEND_MULTIPLE);
        // 设置ACTION协议
        intent.setData(Uri.parse("mailto:"));
        // 设置邮件主题
        intent.putExtra(Intent.EXTRA_SUBJECT,subject);
        // 设置邮件内容
        intent.putExtra(Intent.EXTRA_TEXT, "feedback：");
        // 设置收件人信息
        intent.putExtra(Intent.EXTRA_EMAIL, strArr);
        // 允许接收方读取附件
        intent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);

        // If a FileNotFoundException escapes from anywhere in this block, the user gets an error
        // toast instead of the chooser.
        try {
            ArrayList<Uri> uris = new ArrayList<>();
            Uri urlLog = null;
            Uri urlDb = null;
            // 添加应用情况日志
            File fLog = new File(LogFileHelper.getLogFilePath());
            // Null here means the file is missing or, on API 29+, could not be copied into
            // Downloads.
            urlLog = getShareUri(fLog);
            File fdb = new File(Logger.getFilePath());
            urlDb = getShareUri(fdb);

            // Only non-null URIs are added, so the list holds 0, 1 or 2 entries; with only the log
            // file present, for example, it holds one.
            if (urlLog != null) {
                uris.add(urlLog);
            }
            if (urlDb != null) {
                uris.add(urlDb);
            }

            // 附件类型不限
            intent.setType("*/*");
            // With nothing to attach, the chooser is skipped and a toast explains why.
            if (uris.size() == 0) {
                showToastRes(R.string.mv);
                return;
            }
            // EXTRA_STREAM takes the whole list, which is why the intent uses a multiple-send
            // action.
            intent.putParcelableArrayListExtra(Intent.EXTRA_STREAM, uris);
            // 选择文件发送的软件
            getActivity().startActivity(Intent.createChooser(intent, "Please choose the Email type"));
        } catch (FileNotFoundException e) {
            showToastRes(R.string.o7);
            e.printStackTrace();
        }

    }

    /**
     * Returns a URI another app can read, or null if the file does not exist or could not be
     * copied. On API 29+ the file
     * is copied into the shared Downloads collection under Download/Log. On 24 to 28 it goes
     * through the "<package>.FileProvider" authority, and below 24 it is a plain file URI.
     */
    public Uri getShareUri(File file){
        // Checked first so that no MediaStore row or FileProvider URI is created for a file that
        // is absent.
        if (!file.exists()) {
            return null;
        }
        Uri ret = null;
        if (Build.VERSION.SDK_INT >= 29) {
            String name = file.getName();

            ContentValues values = new ContentValues();
            Uri external = MediaStore.Downloads.EXTERNAL_CONTENT_URI;
            // Each call inserts a new row under Download/Log, so sending feedback twice leaves two
            // copies.
            values.put(MediaStore.Downloads.RELATIVE_PATH, Environment.DIRECTORY_DOWNLOADS + "/Log");
            values.put(MediaStore.Downloads.DISPLAY_NAME, name);
            values.put(MediaStore.Downloads.TITLE, name);
            values.put(MediaStore.Downloads.MIME_TYPE, "text/plain");
            // IS_PENDING=1 keeps the new entry hidden from other apps until the copy finishes and
            // the flag is cleared below.
            values.put(MediaStore.Downloads.IS_PENDING, 1);

            // insert returns null when the provider refuses the row, and that is passed on as
            // "cannot share".
            Uri insertUri = getActivity().getContentResolver().insert(external, values);
            if (insertUri == null) {
                return null;
            }


            // Try-with-resources closes the input stream, the output stream and the descriptor
            // before the entry is published.
            try (ParcelFileDescriptor fileDescriptor = getActivity().getContentResolver().openFileDescriptor(insertUri, "w");
                 FileOutputStream outputStream = new FileOutputStream(fileDescriptor.getFileDescriptor());
                 FileInputStream fileInputStream = new FileInputStream(file)) {
                byte[] buffer = new byte[1024];
                int length = 0;
                // Copies in 1024-byte chunks until read returns -1 at end of file. An empty source
                // file yields an empty entry that is still published.
                while ((length = fileInputStream.read(buffer)) > 0) {
                    outputStream.write(buffer, 0, length);
                }
            } catch (Exception e) {
                e.printStackTrace();
                // On any copy failure the partial row is deleted, so no hidden, half-written entry
                // is left behind.
                getActivity().getContentResolver().delete(insertUri, null, null);
                return null;
            }

            // values is cleared so that the update changes only IS_PENDING, not the name or path
            // again.
            values.clear();
            values.put(MediaStore.Downloads.IS_PENDING, 0);
            getActivity().getContentResolver().update(insertUri, values, null, null);

            ret = insertUri;
        }else if (Build.VERSION.SDK_INT >= 24) {
            // The authority must match a FileProvider declared in the app manifest, and the file
            // must lie in a path that provider exposes; otherwise getUriForFile throws
            // IllegalArgumentException.
            ret = FileProvider.getUriForFile(getActivity(),
                    getActivity().getPackageName() + ".FileProvider",
                    file);
        } else {
            // Below API 24 a plain file URI is handed to the receiving app directly.
            ret = Uri.fromFile(file);
        }
        return ret;
    }

    /**
     * Each case only starts another screen, except a0u, which builds the feedback email in place.
     */
    @OnClick({R.id.a3r, R.id.a1i, R.id.a0u, R.id.rd, R.id.a0f})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rd:
                MyShareActivity.launch(getActivity());
                break;
            case R.id.a3r:
                Fara419UserManagerActivity.start(getActivity());
                break;
            case R.id.a1i:
                Fara419NativeSettingActivity.start(getActivity());
                break;
            case R.id.a0u:
                sendFeedbackEmail();
                break;
            case R.id.a0f:
                Fara419AboutVersionActivity.launch(getActivity());
                break;
        }
    }

    @Override
    public void initListeners() {
        super.initListeners();
        // A failed version lookup is only printed, so the screen still loads with versionName left
        // null.
        try {
            versionName = NetworkUtils.getClientVersion(getActivity());
            DebugLog.log("versionName:" + versionName);
        }catch (Exception e){
            e.printStackTrace();
        }
        // getCurrentUser() is used without a null check, so a current user must exist when this
        // runs.
        ts0723tvPersonalCenter.setText(ApiClient.getInstance().getCurrentUser().getFullName());
        if (ApiClient.getInstance().isLocalAccount()){
            // GONE also frees the entry's layout space, and this code never sets it back to
            // VISIBLE.
            rl_my_share.setVisibility(View.GONE);
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.dc;
    }
}
