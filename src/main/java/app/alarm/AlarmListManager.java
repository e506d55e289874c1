/*
 * Fetches the alarm list from the cloud API, turns each alarm into a message entry named after the
 * matching local device, and saves the list to an XML file. queryAlarms shows a loading dialog and
 * sends the query. Its Handler passes a response whose header code is 200 to handleAlarmResponse,
 * then notifies the listener and dismisses the dialog. handleAlarmResponse rebuilds the shared
 * alarms list, restores read flags from the previously saved file, writes the list back and hands
 * it to the application object. For cloud-stored alarms, loadCloudImages requests file URLs in one
 * batch and fills in each alarm's small image later, then signals the ImagesLoadedCallback.
 */
package app.alarm;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;

import com.ValneRel.project.Fara419MyApplication;
import com.Player.web.response.AlarmInfo;
import com.Player.web.response.CloudFiles;
import com.Player.web.response.ResponseBatchQueryFileUrl;
import com.Player.web.response.ResponseQueryAlarm;
import com.renvivio.custom.Fara419MessageInfo;
import com.renvivio.custom.Fara419PlayNode;
import com.farsi.valnerel.R;

import app.player.cloud.client.ApiClient;
import app.utils.StreamData;
import app.dialog.LoadingDialog;
import app.player.view.ToastUtil;
import app.ui.alarm.AlarmListPage.AlarmListListener;

import java.util.ArrayList;
import java.util.List;

public class AlarmListManager {
    public AlarmListListener listener;
    private Fara419MyApplication app;
    public Context context;
    private ArrayList<Fara419MessageInfo> alarms;
    /**
     * Every constructor call overwrites this static field with a path under the app's private data
     * directory, so all instances share the last value written.
     */
    public static String alarmFile = "AlarmList.xml";
    /**
     * handleAlarmResponse sets this to zero, and the query handler passes it to the listener after
     * each response.
     */
    public int unread = 0;
    public ImagesLoadedCallback callback;
    public String serverUrl ;
    public LoadingDialog progressDialog;
    public interface ImagesLoadedCallback{
        public void onImagesLoaded();

    }
    /**
     * The context's application object must be a Fara419MyApplication, otherwise the cast throws
     * ClassCastException.
     */
    public AlarmListManager(Context context, AlarmListListener listener, ImagesLoadedCallback callback){
        this.app =(Fara419MyApplication)context.getApplicationContext();
        this.listener = listener;
        this.callback = callback;
        alarmFile = "//data//data//" + context.getPackageName() + "//AlarmList.xml";
        this.context = context;
        serverUrl = StreamData.SERVER_URL;
    }
    @SuppressLint("HandlerLeak")
    public void queryAlarms()
    {
        // The handler below dismisses this dialog on both the success and the failure paths.
        progressDialog = new LoadingDialog(context);
        progressDialog.show();
        // The list is replaced before the request is sent, so handleAlarmResponse always clears
        // and fills the list created by this call.
        this.alarms = new ArrayList<Fara419MessageInfo>();
        // A Handler built without a Looper binds to the calling thread's Looper, so queryAlarms
        // must run on a thread that has one, normally the main thread.
        Handler handler = new Handler(){
            @Override
            public void handleMessage(Message msg) {
                ResponseQueryAlarm obj = (ResponseQueryAlarm) msg.obj;
                String message = "";
                // Only a non-null response with a header whose code is 200 updates the list; a
                // null response or a missing header falls to the branch that uses msg.what.
                if (obj != null && obj.h != null) {
                    if (obj.h.e == 200) {
                        handleAlarmResponse(obj);
                    } else {
                        message = " 查询报警失败!code=" + obj.h.e;
                    }
                } else {
                    message = " 查询报警失败! error=" + msg.what;
                }

                // The listener is called after every response, successful or not, always with 0 as
                // its first argument.
                if (listener != null) {
                    listener.onAlarmsLoaded(0, unread);
                }
                progressDialog.dismiss();
                super.handleMessage(msg);
            }
        };
        ApiClient.getInstance().queryAlarm(handler);
    }
    @SuppressLint("HandlerLeak")
    public void loadCloudImages(List<String> linkImageIds, List<Fara419MessageInfo> alarms2)
    {
        // With no ids, no request is sent and the images callback never fires.
        if (linkImageIds.size() > 0) {
            String[] strs = {};
            // toArray with a zero-length array allocates a new String array of the list's size.
            strs = linkImageIds.toArray(strs);
            Handler mHandler4 = new Handler() {
                void showLinkImage(Message msg) {
                    ResponseBatchQueryFileUrl obj = (ResponseBatchQueryFileUrl) msg.obj;
                    // noPass becomes true when the response, its header or a 200 code is missing,
                    // and in that case no URLs are applied.
                    boolean noPass = false;
                    if (obj != null) {
                        if (obj.h != null) {
                            if (obj.h.e != 200) {
                                noPass = true;

                            }
                        } else {
                            noPass = true;
                        }
                    } else {
                        noPass = true;
                    }
                    if (!noPass) {
                        CloudFiles[] cloudFiles = obj.b.file_list;
                        // Each returned file is compared with every alarm, so several alarms that
                        // share one link image id all receive the same URL.
                        for (CloudFiles cf : cloudFiles) {


                            for (Fara419MessageInfo alarm :alarms2) {
                                // Alarms without a link image id simply do not match.
                                if (TextUtils.equals(alarm.getLink_img_id(), cf.file_id)) {
                                    alarm.setAlarm_small_image(cf.url);
                                }

                            }
                        }
                        // Runs only after a successful batch reply, once every URL has been
                        // applied.
                        if (callback != null) {
                            callback.onImagesLoaded();
                        }
                    }
                }

                @Override
                public void handleMessage(Message msg) {
                    showLinkImage(msg);
                }
            };
            String version = "";
            int apply_level = 0;

            ApiClient.getInstance().batchQueryFileUrl(strs, apply_level, 1, version, mHandler4);
        }
    }
    /**
     * Expects queryAlarms to have created the alarms list first, and expects obj.b to be non-null.
     */
    public void handleAlarmResponse(ResponseQueryAlarm obj)
    {
        alarms.clear();
        AlarmInfo[] alarmInfos = obj.b.alarms;
        if (alarmInfos != null) {
            for (int i = 0; i < alarmInfos.length; i++) {
                String msg = "alarm[" + i + "] = " + alarmInfos[i].toString();
                // The name comes from the first node whose non-empty sDevId equals the alarm's
                // dev_id; the break ignores any later matches.
                Fara419MessageInfo alm = new Fara419MessageInfo(context, alarmInfos[i]);
                List<Fara419PlayNode> listNode = app.getAllNodes();
                // The entry is added only when getAllNodes returns a list, so a null node list
                // leaves alarms empty.
                if(listNode != null) {
                    for (int i2 = 0; i2 < listNode.size(); i2++) {
                        Fara419PlayNode node = listNode.get(i2);
                        if(!TextUtils.isEmpty(node.node.sDevId))
                        {
                            if( node.node.sDevId.equals(alarmInfos[i].dev_id)){
                                alm.setName(node.getName());
                                break;
                            }
                        }

                    }
                    alm.setLink_img_id(alarmInfos[i].link_img_id);

                    msg = "querySuccess msg.small_img = " + alm.getAlarm_small_image();
                    alarms.add(alm);
                }

            }
            // Image ids are taken from the raw AlarmInfo array, only for file_source_type 1 with a
            // non-empty link_img_id. The same alarms list is passed along, so URLs filled in later
            // land on the objects handed to the application.
            if (alarms.size() > 0) {
                // 获取图片
                if (alarmInfos.length > 0) {
                    List<String> linkImageIds = new ArrayList<String>();
                    for (AlarmInfo alm : alarmInfos) {
                        if (alm.file_source_type == 1) {
                            if (!TextUtils.isEmpty(alm.link_img_id))
                                linkImageIds.add(alm.link_img_id);
                                                              }
                    }
                    loadCloudImages(linkImageIds, alarms);
                }
            }
        }

        // Saved entries are matched by alarm id, and the saved New flag replaces the fresh one.
        // For example, an alarm saved with New=false stays read after a refresh.
        List<Fara419MessageInfo>hasToRemove = MessageStore.loadMessages(alarmFile);
        for(int i = 0; i<hasToRemove.size(); i++) {
            Fara419MessageInfo info = hasToRemove.get(i);
            for (int i2 = 0; i2 < alarms.size(); i2++) {
                Fara419MessageInfo info2 = alarms.get(i2);
                if (info.getAlarmId().equals(info2.getAlarmId())) {
                    info2.setNew(info.isNew());
                    break;
                }
            }
        }
        if (unread > 0) {
            unread = 0;
        }

        // The list is saved after the merge so the file keeps the restored flags. It is saved even
        // when empty, which replaces the file with an empty Events element.
        FileStore.saveEvents(alarmFile, alarms );

        if(alarms.size()>0)
        {
            // The application's messages are replaced only when alarms were found; otherwise a
            // toast is shown and the application keeps its previous messages.
            app.setMessageInfos(alarms);
        }
        else
        {
            ToastUtil.showResToast(context, R.string.un);
        }

    }

}
