/*
 * Collects what is needed to register a device, either by UID (P2P mode) or by IP address and
 * port, and sends it through DeviceService. Fields are filled from launch extras, a scanned QR
 * code, or intents from the local-search screen. In UID mode, submitting validates the input and
 * then, unless devType is 2, asks the cloud registry about the UID so that addDeviceWithUid can
 * pick the final device type from the reply. IP mode builds the request and adds it directly. On
 * success an EmptyHolder is posted on EventBus and the user goes home, or for devType 2 first sees
 * a QR code that can be saved as an image. connectMode, channelNum and streamType are shared state
 * set by the UI and read when the request is built.
 */
package com.ValneRel.project.activity.config.list;

import org.greenrobot.eventbus.EventBus;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.ValneRel.project.activity.Fara419CustomCaptureActivity;
import com.ValneRel.project.activity.Fara419MainHomeActivity;
import com.ValneRel.project.activity.Fara419WithBackActivity;
import com.ValneRel.project.jsoninfo.QrInfo;
import com.Player.web.response.ResponseNewBaseDictionary;
import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONException;
import com.alibaba.fastjson.JSONObject;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.renvivio.custom.Fara419PlayNode;
import com.renvivio.custom.QueryUidInfo;
import com.farsi.valnerel.R;
import com.google.zxing.integration.android.IntentIntegrator;
import com.google.zxing.integration.android.IntentResult;

import app.player.stream.Logger;
import app.player.cloud.client.ApiClient;
import app.common.dialog.SelectDialog;
import app.player.view.DeviceRequest;
import app.alarm2.AlarmCallbacks;
import app.alarm2.DeviceService;
import app.common.util.DebugLog;
import app.player.util.ImageSaver;
import app.utils.QrCodeGenerator;
import app.state.EmptyHolder;
import app.player.util.StorageUtil;

import java.io.FileNotFoundException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class Fara419AddDeviceActivity extends Fara419WithBackActivity {

    /**
     * connectMode holds one of these values; toggleConnectMode only switches between modeUid and
     * modeIp.
     */
    private final int modeUid = 1;
    private final int modeIp = 2;
    private final int modeNone = 0;
    private final int modeDefault = modeUid;

    /**
     * Starts as modeDefault (UID) in initVariables. It decides which input group is visible and
     * which branch submitAddDevice takes.
     */
    private int connectMode;

    @BindView(R.id.ym)
    public EditText etUmidts0723;
    @BindView(R.id.yn)
    public EditText etUnamets0723;
    @BindView(R.id.yk)
    public EditText etPwdts0723;

    @BindView(R.id.yf)
    public EditText etIpAddressts0723;
    @BindView(R.id.yj)
    public EditText etPortts0723;

    @BindView(R.id.a36)
    public RadioButton ts0723rbIpAddress;
    @BindView(R.id.a3b)
    public RadioButton ts0723rbP2p;

    @BindView(R.id.w4)
    public ImageView btScants0723;
    @BindView(R.id.qy)
    public View rg_connect_mode;

    @BindView(R.id.w0)
    public Button btnSearch;
    @BindView(R.id.qs)
    public RecyclerView recyclerView;
    /**
     * Created only when devType is not 3, because that layout hides the name grid.
     */
    private DevNameAdapter nameAdapter;

    @BindView(R.id.a10)
    public LinearLayout llIpPortts0723;
    @BindView(R.id.a1o)
    public LinearLayout llUmidts0723;
    @BindView(R.id.a79)
    public TextView tvStreamts0723;
    @BindView(R.id.yd)
    public EditText etDevNamets0723;
    @BindView(R.id.xn)
    public TextView ts0723_default_password;

    /**
     * Built lazily on the first tap of the stream field and then reused, so its listener is
     * attached once.
     */
    private SelectDialog streamDialog;
    /**
     * Set to 1 in initVariables, but fillFromIntent overwrites it with the DEV_CH_NUM extra, or 0
     * when that extra is absent. Both channel arguments of each request use it.
     */
    private int channelNum;
    /**
     * 0 or 1, chosen through streamDialog; it starts at 1.
     */
    private int streamType;


    /**
     * Preset device names, minus those already used by existing play nodes; loadDevNames fills it.
     */
    private List<String> devNames = new ArrayList<>();

    public com.ValneRel.project.jsoninfo.QrInfo qrInfo;
    /**
     * Set when the user picks a preset name, so later fillFromIntent calls keep that choice
     * instead of overwriting it with DEV_NAME.
     */
    public boolean nameEditedByUser = false;
    private String umid;
    public int devType;//设备类型
    public static final int REQUEST_CODE_DEVICE_INFO = 1;

    /**
     * Each start helper puts only its own extras. When devType is missing, parseIntent falls back
     * to 1.
     */
    public static void startWithDevType(Context ctx, int devType) {
        Intent it = new Intent(ctx, Fara419AddDeviceActivity.class);
        it.putExtra("devType", devType);
        ctx.startActivity(it);

    }

    public static void startWithQrInfo(Context ctx, QrInfo qrInfo) {
        Intent it = new Intent(ctx, Fara419AddDeviceActivity.class);
        it.putExtra("qrInfo", qrInfo);
        ctx.startActivity(it);

    }

    public static void startWithUmid(Context ctx, String umid) {
        Intent it = new Intent(ctx, Fara419AddDeviceActivity.class);
        it.putExtra("umid", umid);
        ctx.startActivity(it);
    }

    public static void startWithUmidAndType(Context ctx, String umid, int devType) {
        Intent it = new Intent(ctx, Fara419AddDeviceActivity.class);
        it.putExtra("umid", umid);
        it.putExtra("devType", devType);
        ctx.startActivity(it);
    }

    @Override
    public boolean parseIntent(Intent intent) {
        // A QR payload takes precedence: when present, umid and devType come from it and the
        // separate extras are ignored.
        qrInfo = (QrInfo) intent.getSerializableExtra("qrInfo");
        if (qrInfo == null) {
            umid = intent.getStringExtra("umid");
            devType = getIntent().getIntExtra("devType", 1);
        } else {
            umid = qrInfo.uid;
            devType = qrInfo.dev_type;
        }
        return super.parseIntent(intent);
    }

    /**
     * Dispatches clicks by view id to scan, search, mode toggle, stream selection or submit.
     */
    @OnClick({2131297367, 2131297361, 2131297100, 2131297094, 2131297096})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.w4:
                // Starts a QR-only zxing scan in the custom capture screen. The result returns to
                // onActivityResult under IntentIntegrator.REQUEST_CODE.
                new IntentIntegrator(getActivity())
                        .setCaptureActivity(Fara419CustomCaptureActivity.class)
                        .setDesiredBarcodeFormats(IntentIntegrator.QR_CODE)
                        .setPrompt("")
                        .setCameraId(0)
                        .setBeepEnabled(true)
                        .setBarcodeImageEnabled(true)
                        .initiateScan();

                break;
            case R.id.w0:
                // Opens the local search screen and passes along the current devType.
                Fara419SearchLocalDevActivity.start4(getActivity(), devType);
                break;
            case R.id.a3b://p2p
                // Returns early when the tapped mode is already active, because toggleConnectMode
                // would otherwise flip back to the other mode.
                if (this.connectMode == modeUid) {
                    return;
                }
                toggleConnectMode();
                break;
            case R.id.a36://ip
                if (this.connectMode == modeIp) {
                    return;
                }
                toggleConnectMode();
                break;
            case R.id.a79:
                if (streamDialog == null) {
                    streamDialog = new SelectDialog.SelectDialogBuilder()
                            .setCancelable(false)
                            .setTitle(getString(R.string.ve))
                            .setItems(new String[]{getString(R.string.ug), getString(R.string.vf)})
                            .build();
                    streamDialog.setListener(new SelectDialog.SelectDialogListener() {
                        @Override
                        public void onSelect(int select, String name) {
                            String streamStrTemp = name;
                            Fara419AddDeviceActivity.this.tvStreamts0723.setText(streamStrTemp);
                            // Maps the chosen label back to a number by comparing it with the same
                            // string resources used as items: the first item gives 0 and the
                            // second gives 1.
                            if (getString(R.string.ug).equals(streamStrTemp)) {

                                Fara419AddDeviceActivity.this.streamType = 0;
                            } else if (getString(R.string.vf).equals(streamStrTemp)) {

                                Fara419AddDeviceActivity.this.streamType = 1;
                            }
                        }

                        @Override
                        public void onCancel() {

                        }
                    });
                }

                // Preselects the item whose label matches the text currently shown, so the dialog
                // reflects the last choice.
                streamDialog.setSelected(tvStreamts0723.getText().toString());
                streamDialog.show(getDialogFragmentManager(), TAG);
                break;
            case R.id.vy:
                submitAddDevice();
                break;
        }

    }

    private void submitAddDevice() {



        // The wait dialog goes up before any validation. Each error and success callback below
        // hides it again.
        showWaitDialog();
        DeviceRequest request = new DeviceRequest();

        String devName = etDevNamets0723.getText().toString();
        String user = etUnamets0723.getText().toString();
        String password = etPwdts0723.getText().toString();

        if (connectMode == modeUid) {
            String uid = etUmidts0723.getText().toString();
            // Validates with mode code 2 and empty IP and port. The empty onSuccess means progress
            // depends only on the returned flag. Errors arrive through onError, which hides the
            // dialog and shows the message.
            boolean need_query = DeviceService.checkDeviceInput(2, devName, user, password, uid, "", ""
                    , new AlarmCallbacks.Callback<Integer, Integer>() {
                @Override
                public void onSuccess(Integer rst) {
                }

                @Override
                public void onError(Integer error) {

                    hideWaitDialog();
                    showResultMessage(error);

                }
            });
            if (need_query) {
                // devType 2 skips the registry lookup and adds the device with no registry info.
                if (devType == 2) {
                    addDeviceWithUid(uid, null);
                } else {
                    queryUidRegistration(uid);
                }
            }
        } else if (connectMode == modeIp) {
            String ipAddr = etIpAddressts0723.getText().toString();
            // Empty or non-numeric port text falls back to 0, so "80a" gives port 0 rather than a
            // crash.
            int port = 0;
            try {
                port = Integer.parseInt(etPortts0723.getText().toString());
            } catch (NumberFormatException e) {
                port = 0;
            }
            request.setIpInfo(devName,
                    user,
                    password,
                    channelNum, channelNum, streamType, ipAddr, port
            );

            DeviceService.addIpDevice(getActivity(), request, new AlarmCallbacks.Callback<Integer, Integer>() {
                @Override
                public void onSuccess(Integer rst) {

                    hideWaitDialog();
                    showResultMessage(rst);
                    // Posts an EmptyHolder event on the default EventBus before closing, so
                    // subscribers learn that a device was added.
                    EventBus.getDefault().post(new EmptyHolder());
                    finish();
                }

                @Override
                public void onError(Integer error) {

                    hideWaitDialog();
                    showResultMessage(error);
                }
            });

        }
    }

    /**
     * Asks the cloud registry endpoint about the UID and always continues to addDeviceWithUid,
     * except when the reply cannot be parsed.
     */
    @SuppressLint("HandlerLeak")
    private void queryUidRegistration(String uid) {


        ApiClient apiClient = ApiClient.getInstance();

        // For uid ABC the body becomes { "uid":"ABC"}; toJSONString quotes and escapes the value.
        StringBuilder json = new StringBuilder();
        // uid is written as an escaped JSON string value
        json
                .append("{")
                .append(" \"uid\":").append(JSON.toJSONString(uid))
                .append("}");

        DebugLog.log("queryImgByIds sendCloudJsonStr: " + json.toString());
        apiClient.sendCloudJson("1.0.1",
                "/iot/uid/reg/query",
                json.toString(),
                new Handler() {
                    @Override
                    public void handleMessage(Message msg) {
                        ResponseNewBaseDictionary resp = (ResponseNewBaseDictionary) msg.obj;


                        // A null reply, a non-200 code, or empty data falls back to adding without
                        // registry info, so a failed lookup does not block the add.
                        if (resp == null || resp.code != 200 || resp.data == null || TextUtils.isEmpty(resp.data.toString())) {
                            addDeviceWithUid(uid, null);


                        } else {


                            String dataStr = resp.data.toString();
                            List<QueryUidInfo> list = null;
                            Logger.log("/iot/uid/reg/query", dataStr);
                            try {
                                list = JSON.parseArray(dataStr, QueryUidInfo.class);
                                if (list.size() == 0) {
                                    addDeviceWithUid(uid, null);
                                } else {

                                    // Only the first registry entry is used; any others are
                                    // ignored.
                                    addDeviceWithUid(uid, list.get(0));
                                }
                            } catch (JSONException e) {
                                // On a parse failure the wait dialog is hidden, nothing is added
                                // and no message is shown.
                                e.printStackTrace();
                                hideWaitDialog();

                            }

                        }
                    }
                }
        );

    }


    /**
     * Switching to IP hides the UID group and the scan button and shows the IP/port group;
     * switching back reverses this.
     */
    private void toggleConnectMode() {

        if (this.connectMode == modeUid) {
            this.connectMode = modeIp;
            this.llUmidts0723.setVisibility(View.GONE);
            this.llIpPortts0723.setVisibility(View.VISIBLE);
            this.btScants0723.setVisibility(View.GONE);

        } else if (this.connectMode == modeIp) {
            this.connectMode = modeUid;
            this.llUmidts0723.setVisibility(View.VISIBLE);
            this.llIpPortts0723.setVisibility(View.GONE);
            this.btScants0723.setVisibility(View.VISIBLE);
        }
    }


    /**
     * Builds the UID request from the current fields. The optional registry entry can override the
     * device type before DeviceService.addUidDevice is called.
     */
    private void addDeviceWithUid(String uid, @Nullable final QueryUidInfo response) {

        DeviceRequest request = new DeviceRequest();
        final String devName = etDevNamets0723.getText().toString();
        final String devUser = etUnamets0723.getText().toString();
        final String devPassword = etPwdts0723.getText().toString();
        int eyes = 0;
        /**
         * 从注册表中获取的信息，需要进行判断是什么样的类型——主要判断P2P接口加进去属于哪种类型。
         */
        if (response != null) {
            try {
                // The entry's attr is parsed as a JSON object and its "eyes" value read. A
                // malformed attr throws, which is caught: eyes stays 0 and the dev_type check
                // below is skipped.
                JSONObject obj = JSON.parseObject(response.attr);
                if (obj != null) {
                    if (obj.containsKey("eyes")) {
                        eyes = obj.getInteger("eyes");
                    }
                }
                if (response.dev_type == 11) {
                    // A registry dev_type of 11 overwrites the field devType, so the success
                    // callback also sees 11.
                    devType = 11;
                }

            } catch (JSONException e) {
                e.printStackTrace();
            }

        }


        request.setUidInfo(devName, devUser, devPassword, uid, channelNum, channelNum,  streamType);
        // eyes 1 gives type 7, eyes 2 gives type 8, and anything else keeps devType. For example,
        // attr {"eyes":2} sends type 8.
        if (eyes == 1) request.setDevType(7);
        else if (eyes == 2) request.setDevType(8);
        else request.setDevType(devType);

        DeviceService.addUidDevice(getActivity(), request, new AlarmCallbacks.Callback<Integer, Integer>() {
            @Override
            public void onSuccess(Integer error) {

                hideWaitDialog();
                showResultMessage(error);
                EventBus.getDefault().post(new EmptyHolder());
                // For devType 2 the user stays on this screen to see a QR code carrying the new
                // credentials; other types go straight home.
                if (devType == 2) {
                    //需要生成一个自定义二维码。
                    QrInfo qrInfo = new QrInfo();
                    qrInfo.dev_name = devName;
                    qrInfo.dev_type = devType;
                    qrInfo.uid = uid;
                    qrInfo.user_id = devUser;
                    qrInfo.password = devPassword;
                    qrInfo.qrCodeType = 1;
                    showQrCodeDialog(qrInfo);
                } else {
                    startActivity(new Intent(getActivity(), Fara419MainHomeActivity.class));
                    finish();
                }
            }

            @Override
            public void onError(Integer error) {

                hideWaitDialog();
                showResultMessage(error);
            }
        });
    }

    /**
     * Removes preset names that equal an existing play node's name. For presets [A,B,C] and one
     * node named B, the list becomes [A,C]. It appends without clearing, so it is called once,
     * from initView.
     */
    private void loadDevNames() {
        String[] devNames0 = getResources().getStringArray(R.array.n);
        List<Fara419PlayNode> playNodes = DeviceService.getPlayNodes();
        if (playNodes == null || playNodes.size() <= 0) {
            devNames.addAll(Arrays.asList(devNames0));
            return;
        }
        for (String name : devNames0) {
            boolean exit = false;
            for (Fara419PlayNode Fara419PlayNode : playNodes) {
                if(name.equals(Fara419PlayNode.getName())){
                    exit = true;
                    break;
                }
            }
            if(!exit){
                devNames.add(name);
            }
        }
    }

    @Override
    public void initVariables() {
        super.initVariables();
        connectMode = modeDefault;

        channelNum = 1;
        streamType = 1;
    }

    @Override
    public void initView(@Nullable Bundle bundle) {
        super.initView(bundle);

        // umid was set by parseIntent from either the QR payload or the umid extra.
        if (!TextUtils.isEmpty(umid)) etUmidts0723.setText(umid);
        if (qrInfo != null) {
            etDevNamets0723.setText(qrInfo.dev_name);
            etUnamets0723.setText(qrInfo.user_id);
            etPwdts0723.setText(qrInfo.password);
        }
        // Runs after the QR fill, so intent extras override the UID, and the name too unless
        // nameEditedByUser. The port field is always written, as "0" when absent.
        fillFromIntent(getIntent());
        // devType 3 shows the mode selector and hides the name grid. Other types hide the selector
        // and stay in UID mode with a preset name grid.
        if (devType == 3) {
            rg_connect_mode.setVisibility(View.VISIBLE);
            recyclerView.setVisibility(View.GONE);
        } else {
            ts0723_default_password.setVisibility(View.VISIBLE);
            // Runs after the QR fill, so for any devType other than 3 the password field ends up
            // holding this fixed default, with its hint shown.
            etPwdts0723.setText("admin123");
            rg_connect_mode.setVisibility(View.GONE);
            loadDevNames();
            recyclerView.setLayoutManager(new GridLayoutManager(this, 4));
            nameAdapter = new DevNameAdapter();
            recyclerView.setAdapter(nameAdapter);
            nameAdapter.replaceData(devNames);
            nameAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    String name = nameAdapter.getData().get(position);
                    etDevNamets0723.setText(name);
                    nameEditedByUser = true;
                }
            });
            // devType 2 also hides the local search button.
            if(devType==2){
                btnSearch.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.bx;
    }



    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {

        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == IntentIntegrator.REQUEST_CODE) {
                IntentResult result = IntentIntegrator.parseActivityResult(requestCode, resultCode, data);
                if (result != null && result.getContents() != null) {
                    // When the scanned name is empty, the UID is used as the name. The cursor is
                    // moved to the end of the name. User and password are replaced only when the
                    // code carries them, so defaults already in the fields stay.
                    com.ValneRel.project.jsoninfo.QrInfo qrInfo = com.ValneRel.project.jsoninfo.QrInfo.parseQrCode(result.getContents());
                    String uid = qrInfo.uid;
                    String devName = TextUtils.isEmpty(qrInfo.dev_name) ? qrInfo.uid : qrInfo.dev_name;
                    etDevNamets0723.setText(devName);
                    etDevNamets0723.setSelection(devName.length());
                    etUmidts0723.setText(uid);
                    if (!TextUtils.isEmpty(qrInfo.user_id)) etUnamets0723.setText(qrInfo.user_id);
                    if (!TextUtils.isEmpty(qrInfo.password)) etPwdts0723.setText(qrInfo.password);

                }
            } else if (requestCode == REQUEST_CODE_DEVICE_INFO) {
                // Results from the device-info request reuse the same extra keys as the launch
                // intent.
                fillFromIntent(data);
            }
        }
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        fillFromIntent(intent);
    }

    /**
     * Copies search-result extras into the fields: UMID, DEV_NAME and DEV_IP only when non-empty,
     * and DEV_PORT and DEV_CH_NUM always, defaulting to 0.
     */
    public void fillFromIntent(Intent intent) {
        String UMID = intent.getStringExtra("UMID");
        String DEV_NAME = intent.getStringExtra("DEV_NAME");
        String DEV_IP = intent.getStringExtra("DEV_IP");
        int DEV_PORT = intent.getIntExtra("DEV_PORT", 0);
        int DEV_CH_NUM = intent.getIntExtra("DEV_CH_NUM", 0);
        if (!TextUtils.isEmpty(UMID)) {
            etUmidts0723.setText(UMID);
        }
        if (!nameEditedByUser && !TextUtils.isEmpty(DEV_NAME)) {
            etDevNamets0723.setText(DEV_NAME);
        }

        if (!TextUtils.isEmpty(DEV_IP)) {
            etIpAddressts0723.setText(DEV_IP);
        }
        etPortts0723.setText(String.valueOf(DEV_PORT));
        channelNum = DEV_CH_NUM;

    }

    /**
     * Binds each preset name to a single text view in the grid cell layout.
     */
    public class DevNameAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

        public DevNameAdapter() {
            super(R.layout.bd);
        }

        @Override
        public void convert(BaseViewHolder helper, String item) {
            helper.setText(R.id.a9d, item);
        }
    }

    /**
     * @Description: 需要对二维码进行再次显示，需要再次生成一个二维码。——重新生成一个QrInfo 显示并保存。
     */
    public void showQrCodeDialog(final QrInfo info) {

        // The QR content is info.toString(). The dialog appears only when a bitmap was produced;
        // otherwise nothing is shown and the activity stays open. The negative button goes home,
        // and the positive button saves the dialog's layout as an image and then goes home.
        Bitmap codeBitmap = QrCodeGenerator.createQrCode(info.toString());
        final View layout = LayoutInflater.from(this).inflate(R.layout.f0, null);
        final TextView tvCodeUidNode = layout.findViewById(R.id.g4);
        final TextView tvCodeDevNameNode = layout.findViewById(R.id.g5);
        final ImageView ivCodeNode = layout.findViewById(R.id.g2);
        tvCodeUidNode.setText(info.uid);
        tvCodeDevNameNode.setText(info.dev_name);
        ivCodeNode.setImageBitmap(codeBitmap);
        if (codeBitmap != null) {
            new AlertDialog.Builder(this)
                    .setView(layout)
                    .setNegativeButton(R.string.su, (dialog, which) -> goHomeOnCancel(dialog, which))
                    .setPositiveButton(R.string.qy, (dialog, which) -> {
                        saveQrImage(layout, info, dialog, which);
                    })
                    .show();
        }
    }

    /**
     * Leaves for the home screen and closes this activity without saving anything.
     */
    private void goHomeOnCancel(DialogInterface dialog, int which) {
        startActivity(new Intent(getActivity(), Fara419MainHomeActivity.class));
        finish();
    }

    /**
     * Works on a background thread. It captures the dialog layout, writes it as uid_timestamp.png
     * in the storage directory, registers the file with the media store, and then returns to the
     * UI thread to cancel the dialog and go home.
     */
    private void saveQrImage(View alertView, QrInfo info, DialogInterface dialog, int which) {

        //截图

        new Thread() {
            @Override
            public void run() {

                Bitmap bitmap = captureBitmap(alertView);
                String dir = StorageUtil.getSaveDir(Fara419AddDeviceActivity.this) + "/";
                String fileName = info.uid + "_" + System.currentTimeMillis() + ".png";
                Logger.log("SaveImage", "" + dir);
                ImageSaver.saveBitmap(bitmap, fileName, dir);

                try {
                    // A missing file is only logged; the UI still navigates home afterwards.
                    MediaStore.Images.Media.insertImage(getContentResolver(), dir + fileName, fileName, null);
                } catch (FileNotFoundException e) {
                    e.printStackTrace();
                }
                runOnUiThread(() -> {
                    finishToHome(dialog);
                });

            }

            private void finishToHome(DialogInterface dialog) {
                dialog.cancel();
                startActivity(new Intent(getActivity(), Fara419MainHomeActivity.class));
                finish();
            }
        }.start();

    }

    /**
     * Draws the view at its current size into an ARGB_4444 bitmap. A view with zero width or
     * height makes createBitmap throw IllegalArgumentException.
     */
    private static Bitmap captureBitmap(View view) {


        Bitmap returnedBitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_4444);
        Canvas canvas = new Canvas(returnedBitmap);

        view.draw(canvas);

        return returnedBitmap;
    }

}
