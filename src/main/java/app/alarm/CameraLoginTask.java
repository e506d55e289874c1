/*
 * Checks on a background thread whether a camera accepts the given credentials, then reacts to the
 * result on the UI thread. The vendor constructor selects a check by vendor, address and port; the
 * other constructor selects a check by cloud id. onPreExecute shows a loading dialog,
 * doInBackground returns the device client's result code, and onPostExecute dismisses the dialog
 * and branches on that code. A positive code leads either to a password warning dialog or to
 * LoginCallback.onSuccess. Codes -102 and -101 show error dialogs, and any other code shows a
 * toast and, for type 2 devices, may offer a data-flow purchase screen.
 */
package app.alarm;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.AsyncTask;
import android.text.TextUtils;

import com.ValneRel.project.activity.cloudStorage.Fara419PayYunServiceActivity;
import com.ValneRel.project.flowdb.IgnoreDevice;
import com.renvivio.custom.Fara419PlayNode;
import com.renvivio.entity.FlowInfo;
import com.farsi.valnerel.R;
import com.raizlabs.android.dbflow.config.FlowManager;

import app.alarm2.AlarmCallbacks;
import app.alarm2.AuthCache;
import app.db.IgnoreDeviceTable;
import common.sdk.client.DeviceClient;
import app.player.view.ToastUtil;
import app.dialog.LoadingDialog;
import com.raizlabs.android.dbflow.sql.language.SQLite;

public class CameraLoginTask extends AsyncTask<Void, Void, Integer>{
        private String umid;
        private boolean useVendor;
        private int vendor;
        private String  address;
        private int port;
        private String username;
        private String password;
        private LoadingDialog progressDialog;
        public int mode;
        public String deviceName;
    private Fara419PlayNode node;
        public Activity activity;
        public LoginCallback callback;
    /**
     * Stores an IgnoreDevice row for this node so later successful logins skip the warning. It
     * does not call onSuccess, so the login flow stops at the dialog in this run.
     */
    private void ignoreDevice(DialogInterface dlg, int which)
    {
        FlowManager.getModelAdapter(IgnoreDevice.class).save(new IgnoreDevice(node.getNodeId(), true));

        dlg.dismiss();
    }
    @Override
    public Integer doInBackground(Void... params) {

        DeviceClient deviceClient = new DeviceClient();
        int ret = 0;
        // Only the vendor constructor sets useVendor to true; the other constructor selects the
        // umid check.
        if (useVendor) {
            String msg = "";
            msg += "vendor:" + vendor + ",";
            msg += "address" + address + ",";
            msg += "port" + port + ",";
            msg += "username" + username + ",";
            msg += "pass" + password;
            ret = deviceClient.checkCameraLogin(vendor, address, port, username, password);
        } else {
            String msg = "";
            msg += "Umid:" + umid + ",";
            msg += "username" + username + ",";
            msg += "pass" + password;
            ret = deviceClient.checkCloudLogin(umid, username, password);
        }
        String msg = "CameraGetDevChNum:" + ret;

        return ret;
    }

    @Override
    public void onPostExecute(Integer result) {
        // The dialog was created in onPreExecute, which AsyncTask runs before doInBackground, so
        // it is non-null here.
        progressDialog.dismiss();

        if (result > 0) {
            // The warning applies only to a successful login with an empty password or one of two
            // fixed strings. On this path onSuccess runs only when the node was already ignored.
            if ("admin123".equals(password) || "".equals(password) || "123456".equals(password)) {
                // 添加忽略提示框
                String title = activity.getString(R.string.qw);
                String msg = activity.getString(R.string.qx);
                showIgnoreDialog(title, msg);
            } else {
                if(callback!=null)
                {
                    callback.onSuccess();
                }

            }
        } else {
            // Codes -102 and -101 show different messages under the same title, and neither calls
            // the callback.
            if (result == -102) {
                String errorTitle = activity.getString(R.string.gh);
                String msg = activity.getString(R.string.nm);

                showErrorDialog(errorTitle, msg);

            } else if (result == -101) {
                String errorTitle = activity.getString(R.string.gh);
                String msg = activity.getString(R.string.h);
                showErrorDialog(errorTitle, msg);
            } else {
                // Any other non-positive code lands here. Devices whose type is not 2 still
                // receive onSuccess after the toast.
                ToastUtil.showResToast(activity, R.string.tt);
                if (node.dev_type == 2) {
                    // Surplus flow is parsed as a double, and an empty value counts as 0. The
                    // expiry is compared with the current time in seconds. For example, 50 falls
                    // in (0, 100] and shows the gv dialog; 0, or any expiry earlier than now,
                    // shows the gw dialog; 250 with a future expiry shows nothing. onSuccess is
                    // never called on this path, and errors are ignored.
                    AuthCache.queryFlowInfo(null, node.umid, new AlarmCallbacks.Callback<FlowInfo, Integer>() {
                        @Override
                        public void onSuccess(FlowInfo flowInfo) {
                            double flow = 0;
                            if (!TextUtils.isEmpty(flowInfo.getSurplus_flow())) {
                                flow = Double.parseDouble(flowInfo.getSurplus_flow());
                            }
                            long uid = flowInfo.getGmt_expiry();
                            long curTime = System.currentTimeMillis();
                            long time = curTime / 1000;
                            if (flow > 0 && flow <= 100) {
                                showFlowDialog(activity, flowInfo, R.string.gv);
                            } else if (flow == 0 || uid < time) {
                                showFlowDialog(activity, flowInfo, R.string.gw);
                            }

                        }

                        @Override
                        public void onError(Integer integer) {

                        }
                    });
                } else {
                    if(callback!=null)
                    {
                        callback.onSuccess();
                    }
                }
            }
        }

        super.onPostExecute(result);
    }
    public  void showErrorDialog(String title, String msg) {

        AlertDialog.Builder builder = new AlertDialog.Builder(activity);

        // The single button only closes the dialog.
        builder.setMessage(msg).setTitle(title)
                .setPositiveButton(R.string.e_, (dialog1, which) -> dialog1.dismiss()).show();
    }
    public  void showIgnoreDialog(String title, String msg) {

    // Runs a DBFlow query for this node's id on the UI thread. An existing row means the user
    // already chose to ignore the warning, so onSuccess is called directly.
    IgnoreDevice ignoreDevice = SQLite.select().from(IgnoreDevice.class)
            .where(IgnoreDeviceTable.DW_NODE_ID.eq(node.getNodeId())).querySingle();
    if (ignoreDevice == null) {
        AlertDialog.Builder builder = new AlertDialog.Builder(activity);

        // The dialog has only a negative button, and pressing it records the ignore.
        builder.setMessage(msg).setTitle(title)
                .setNegativeButton(R.string.e_, (dlg, which) -> ignoreDevice(dlg, which)).show();
    } else {
        if(callback!=null)
        {
            callback.onSuccess();
        }
    }
}
    /**
     * The positive button opens the payment screen with the flow info's uid and ICCID; the
     * negative button has no listener and only closes the dialog.
     */
    public  void showFlowDialog(final Activity activity, final FlowInfo info, int string) {

        AlertDialog.Builder builder = new AlertDialog.Builder(activity)
                .setMessage(string);
        builder.setPositiveButton(R.string.q4, new DialogInterface.OnClickListener() {

            @Override
            public void onClick(DialogInterface dialog, int which) {
                Intent intent = new Intent(activity, Fara419PayYunServiceActivity.class);
                intent.putExtra("name", "");
                intent.putExtra("umid", info.getUid());
                intent.putExtra("pt", 105);
                intent.putExtra("iccid", info.getIcc_id());
                activity.startActivity(intent);
            }
        })
                .setNegativeButton(R.string.u3, null)
                .show();
    }
    @Override
    public void onPreExecute() {
        progressDialog = new LoadingDialog(activity);
        progressDialog.setMessage(R.string.p9);
        progressDialog.show();

        super.onPreExecute();
    }
    /**
     * Selects the vendor/address/port check; umid stays null.
     */
    public CameraLoginTask(Activity activity, Fara419PlayNode node, String deviceName, String address, int port, int vendor, String username,String password, int mode, LoginCallback callback) {
        super();
        this.activity = activity;
        this.deviceName = deviceName;
        this.username = username;
        this.address = address;
        this.mode = mode;
        this.port = port;
        this.vendor = vendor;
        this.useVendor = true;
        this.node = node;
        this.password = password;
        this.callback = callback;
    }
    /**
     * Selects the cloud-id check; address, port and vendor keep their default values.
     */
    public CameraLoginTask(Activity activity,Fara419PlayNode node, String deviceName, String umid,String username,  String password, int mode, LoginCallback callback) {
        super();
        this.activity = activity;
        this.deviceName = deviceName;
        this.username = username;
        this.password = password;
        this.mode = mode;
        this.useVendor = false;
        this.umid = umid;
        this.node = node;
        this.callback = callback;
    }
    public interface LoginCallback{
        public void onSuccess();

    }
}
