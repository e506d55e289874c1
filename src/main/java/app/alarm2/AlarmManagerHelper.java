/*
 * Wraps asynchronous alarm queries and updates on the cloud API client, turning each raw response
 * delivered to an Android Handler into a success or error call on an AlarmCallbacks.Callback. Each
 * method builds an anonymous Handler and passes it to an ApiClient request. In handleMessage it
 * casts msg.obj to the expected response type, treats a header code of 200 as success, and
 * otherwise reports a string resource id or text. The methods share no mutable state; only
 * queryAllAlarms issues follow-up requests, reusing its own Handler to page through results.
 */
package app.alarm2;

import android.annotation.SuppressLint;
import android.os.Handler;
import android.os.Message;

import com.Player.Source.TAlarmSetInfor;
import com.Player.web.response.AlarmInfo;
import com.Player.web.response.DevAlarmInfo;
import com.Player.web.response.NotifyStateInfo;
import com.Player.web.response.ResponseCommon;
import com.Player.web.response.ResponseQueryAlarm;
import com.Player.web.response.ResponseQueryAlarmSettings;
import com.Player.web.response.ResponseQueryAlarmSettingsBody;
import com.Player.web.websocket.Header;
import com.renvivio.custom.Fara419PlayNode;

import app.player.cloud.client.ApiClient;
import app.player.view.AlarmSettingInfo;
import app.util.AlarmConstants;
import app.common.util.DebugLog;
import app.player.ResourceIds;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class AlarmManagerHelper {
    /**
     * Fixed alarm type codes sent with every modifyAlarmSetting request; callers cannot choose
     * other types.
     */
    private static final int[] ALARM_TYPES = new int[]{1, 2, 3, 4, 5, 10, 11, 14, 25};

    public static final int STATE_ENABLED = 1;
    public static final int STATE_DISABLED = 2;

    /**
     * Reads the alarm settings of one device and reports only whether alarm notification is on.
     * Handler is built without a Looper, so the call must come from a thread that has one, and the
     * callback runs on that thread.
     */
    @SuppressLint("HandlerLeak")
    public static void queryAlarmSetting(Fara419PlayNode playNode, final AlarmCallbacks.Callback<AlarmSettingInfo, Integer> callback) {
        DebugLog.log("getAlarmSetting playNode.getDevId()： " + playNode.getDevId());
        ApiClient.getInstance().queryDeviceAlarmSettings(playNode.getDevId(),new Handler() {
            @Override
            public void handleMessage(Message msg) {
                ResponseQueryAlarmSettings resp = (ResponseQueryAlarmSettings) msg.obj;
                if (resp != null && resp.h != null) {
                    if(resp.h.e == 200) {
                        // Only the first entry in devs is read; an empty or missing list counts as
                        // failure and falls through to onError.
                        if(resp.b != null && resp.b.devs != null && resp.b.devs.length > 0) {
                            AlarmSettingInfo alarmInfo = new AlarmSettingInfo();
                            TAlarmSetInfor tAlarmSetInfor = TAlarmSetInfor.toTAlarmSetInfor(resp.b.devs[0]);
                            // Starts as disabled so that a device with no matching notify entry
                            // reports false. Example: with notifies of type 2 and then type 1, and
                            // the type-1 entry's notify_param equal to NOTIFY_PARAM, the result is
                            // true and the loop stops at the second entry.
                            alarmInfo.setAlarmEnabled(false);
                            NotifyStateInfo[] notifyStateInfos = tAlarmSetInfor.notifies;
                            for (NotifyStateInfo notify : notifyStateInfos) {
                                if (notify.notify_type == 1 && AlarmConstants.NOTIFY_PARAM.equals(notify.notify_param)) {
                                    alarmInfo.setAlarmEnabled(true);
                                    break;
                                }
                            }
                            callback.onSuccess(alarmInfo);
                            return;
                        }
                    }
                    // Reached for a non-200 code or for a 200 with no devices; the caller gets a
                    // string resource id, not the code.
                    callback.onError(ResourceIds.StringIds.ts0723_query_alarm_info_failed);
                    String tips = "查询报警布防失败!code=" + resp.h.e;
                    return;
                }

                // There is no response object or no header, so msg.what is the only clue, and it
                // is not passed to the callback.
                callback.onError(ResourceIds.StringIds.ts0723_query_alarm_info_failed);
                String tips = "查询报警布防失败! error=" + msg.what;
            }
        });
    }

    /**
     * 查询报警设置
     */
    @SuppressLint("HandlerLeak")
    public static void queryAlarmSettings(List<Fara419PlayNode> playNodeList, final AlarmCallbacks.Callback<DevAlarmInfo[], Integer> callback) {
        // Device ids are collected in list order for a single batch request, and the raw devs
        // array is handed back without conversion.
        List<String> devIds = new ArrayList<>();
        for (Fara419PlayNode playNode : playNodeList) {
            devIds.add(playNode.getDevId());
        }
        ApiClient.getInstance().queryAlarmSettingsList(devIds.toArray(new String[]{}),new Handler() {
            @Override
            public void handleMessage(Message msg) {
                ResponseQueryAlarmSettings resp = (ResponseQueryAlarmSettings) msg.obj;
                if (resp != null && resp.h != null) {
                    if(resp.h.e == 200) {
                        if (resp.b != null && resp.b.devs != null && resp.b.devs.length > 0) {
                            callback.onSuccess(resp.b.devs);
                            return;
                        }
                    }
                    callback.onError(ResourceIds.StringIds.ts0723_query_alarm_info_failed);
                    String tips = "查询报警布防失败!code=" + resp.h.e;
                    return;
                }

                callback.onError(ResourceIds.StringIds.ts0723_query_alarm_info_failed);
                String tips = "查询报警布防失败! error=" + msg.what;
            }
        });
    }


    /**
     * Fetches one page of alarms with all filters null. Errors are reported as text: the header
     * code when a response arrived, msg.what when it did not.
     */
    @SuppressLint("HandlerLeak")
    public static void queryAlarmList(int offset, int limit, final AlarmCallbacks.Callback<List<AlarmInfo>, String> callback) {
        ApiClient.getInstance().queryAlarms(offset, limit,null,null,null, null,null,new Handler() {
            @Override
            public void handleMessage(Message msg) {
                try {
                    ResponseQueryAlarm resp = (ResponseQueryAlarm) msg.obj;
                    if (resp != null && resp.h != null) {
                        if(resp.h.e == 200) {
                            if(resp.b.alarms != null) {
                                // Copies into an ArrayList so the caller gets a list it can grow,
                                // unlike the fixed-size Arrays.asList view.
                                List<AlarmInfo> alarmList = new ArrayList(Arrays.asList(resp.b.alarms));
                                callback.onSuccess(alarmList);
                                return;
                            }
                        }
                        String tips = " 查询报警失败!code=" + resp.h.e;
                        callback.onError("query alarm list error,error=" + resp.h.e);
                        return;
                    }

                    String tips = " 查询报警失败! error=" + msg.what;
                    callback.onError("query error=" + msg.what);
                } catch (Exception e) {
                    e.printStackTrace();
                    // Any exception while reading the response, such as a failed cast of msg.obj,
                    // ends here as a generic text error.
                    callback.onError("Data error.");
                }
            }
        });
    }

    @SuppressLint("HandlerLeak")
    public static void queryAllAlarms(final AlarmCallbacks.Callback<List<AlarmInfo>, Integer> callback) {
        // The offset is kept in a one-element array so the anonymous Handler can advance it
        // between pages.
        final int[] offset = {0};
        final List<AlarmInfo> alarmList = new ArrayList<>();
        ApiClient.getInstance().queryAlarms(offset[0],1000,null, null, null, null,null,new Handler() {
            @Override
            public void handleMessage(Message msg) {
                try {
                    ResponseQueryAlarm resp = (ResponseQueryAlarm) msg.obj;
                    if (resp != null && resp.h != null) {
                        if (resp.h.e == 200) {
                            AlarmInfo[] alarms = resp.b.alarms;
                            if (alarms != null) {
                                alarmList.addAll(Arrays.asList(alarms));
                                // A full page means more may follow, so the same Handler is reused
                                // for the next request. Example: 2500 alarms are read at offsets
                                // 0, 1000 and 2000; the third page holds 500, so onSuccess gets
                                // all 2500. With exactly 1000 in total, one more request is made
                                // and its shorter or empty page ends the loop.
                                if (resp.b.alarms.length == 1000) {
                                    offset[0] += 1000;
                                    ApiClient.getInstance().queryAlarms(offset[0], 1000,null, null, null, null,null,this);//循环查询
                                } else {
                                    callback.onSuccess(alarmList);
                                }
                                return;
                            }
                        }
                        String tips = " 查询报警失败!code=" + resp.h.e;
                        // A failing page still reports success with the pages already collected,
                        // so callers cannot tell a partial list from a complete one.
                        callback.onSuccess(alarmList);
                        return;
                    }

                    String tips = " 查询报警失败! error=" + msg.what;
                    callback.onSuccess(alarmList);
                } catch (Exception e) {
                    e.printStackTrace();
                    // Only an exception leads to onError, with 0 as the code.
                    callback.onError(0);
                }
            }
        });
    }


    /**
     * Sends the given state for one device along with the fixed notify parameter and ALARM_TYPES.
     * Both outcomes pass a string resource id, so onSuccess carries a message id rather than data.
     */
    @SuppressLint("HandlerLeak")
    public static void modifyAlarmSetting(int state, Fara419PlayNode playNode, final AlarmCallbacks.Callback<Integer, Integer> callback) {
        ApiClient.getInstance().modifyAlarmSettings(state, AlarmConstants.NOTIFY_PARAM, ALARM_TYPES, new Handler() {
                    @Override
                    public void handleMessage(Message msg) {

                        ResponseCommon resp = (ResponseCommon) msg.obj;
                        // A missing response, a missing header and a non-200 code are all treated
                        // the same way, as failure.
                        if (resp != null && resp.h != null && resp.h.e == 200) {
                            callback.onSuccess(ResourceIds.StringIds.modify_ts0723_success);
                        }else{
                            callback.onError(ResourceIds.StringIds.modify_ts0723_failed);
                        }
                    }
                }, playNode.getDevId());


    }
}
