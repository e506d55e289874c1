/*
 * Lists nearby Bluetooth LE devices so one can be picked for setup, and offers buttons that open
 * other add-device screens. Each onStart clears the list and checks that a location provider is
 * on. It then runs a permission chain that ends in startScan: BLUETOOTH_SCAN then
 * BLUETOOTH_CONNECT on Android 12 and later, or fine and coarse location before that. startScan
 * either asks the system to turn Bluetooth on, resuming through onActivityResult, or resets the
 * progress views and starts a ViseBle scan with the shared scanner callback. That callback appends
 * found devices to DevNameAdapter and brings back the retry button when the scan ends. onPause
 * stops the scan, and tapping a row hands the chosen device to Fara419BLESet1Activity.
 */
package com.ValneRel.project.activity.config.list;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.location.LocationManager;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.ValneRel.project.activity.Fara419WithBackActivity;
import com.ValneRel.project.activity.config.ble.Fara419BLESet1Activity;
import com.ValneRel.project.activity.config.netconfig.Fara419DevPrepareActivity;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.farsi.valnerel.R;
import com.vise.baseble.model.BluetoothLeDevice;

import com.vise.baseble.ViseBle;
import com.vise.baseble.callback.scan.IScanCallback;
import com.vise.baseble.callback.scan.ScanCallback;
import com.vise.baseble.model.BluetoothLeDeviceStore;
import com.vise.baseble.utils.BleUtil;
import com.vise.log.ViseLog;

import app.base.core.ble.module.client.BleManager;
import app.base.permission.PermissionCallback;

import java.util.List;

/**
 * Bluetooth calls here skip lint's permission check; the runtime grants are requested in onStart
 * and checkScanPermission before startScan is reached.
 */
@SuppressLint("MissingPermission")
public class Fara419ChooseAddDevActivity extends Fara419WithBackActivity {
    /**
     * Every checkPermissions call in this class uses this code, so the scan, connect and location
     * requests all report under the same value.
     */
    private static final int PERMISSION_REQUEST_CODE = 1000;
    @BindView(R.id.qs)
    public RecyclerView recyclerView;
    @BindView(R.id.da)
    public Button btn_research;
    @BindView(R.id.pw)
    public ProgressBar pb_search;
    @BindView(R.id.a9o)
    public TextView tv_search_state;
    /**
     * Created in setupViews; the scan callbacks and onStart read and clear its list, so setupViews
     * must have run before either of them.
     */
    private DevNameAdapter devNameAdapter;
    /**
     * The same callback instance goes to both startScan and stopScan, so onPause stops exactly the
     * scan that was started.
     */
    private ScanCallback scanner = new ScanCallback(new IScanCallback() {
        // On normal completion the spinner is hidden and the retry button returns. The status text
        // depends only on whether the adapter holds any device: size 0 gives one message, and any
        // other count gives the other.
        @Override
        public void onScanFinish(BluetoothLeDeviceStore scanResult) {
            ViseLog.i("scan finish " + scanResult);
            btn_research.setVisibility(View.VISIBLE);
            pb_search.setVisibility(View.GONE);
            if (devNameAdapter.getData().size() == 0) {
                tv_search_state.setText(R.string.c8);
            } else {
                tv_search_state.setText(R.string.c9);
            }
        }

        // Reaches the same end state as onScanFinish when the scan times out instead; only the
        // order of the view updates differs.
        @Override
        public void onScanTimeout() {
            ViseLog.i("scan timeout");
            if (devNameAdapter.getData().size() == 0) {
                tv_search_state.setText(R.string.c8);
            } else {
                tv_search_state.setText(R.string.c9);
            }
            pb_search.setVisibility(View.GONE);
            btn_research.setVisibility(View.VISIBLE);
        }

        // Each reported device is appended to the adapter as it arrives, so rows appear while the
        // scan is still running.
        @Override
        public void onDeviceFound(BluetoothLeDevice bluetoothLeDevice) {
            String re = ":" + bluetoothLeDevice.getName();
            devNameAdapter.addData(bluetoothLeDevice);
        }
    });


    @Override
    public int getLayoutId() {
        return R.layout.c2;
    }

    public static void start(Context context) {
        Intent intent = new Intent(context, Fara419ChooseAddDevActivity.class);
        context.startActivity(intent);
    }

    @Override
    public void setupViews(Bundle savedInstanceState) {
        super.setupViews(savedInstanceState);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        devNameAdapter = new DevNameAdapter();
        devNameAdapter.bindToRecyclerView(recyclerView);
        // Row taps arrive as child clicks because DevNameAdapter.convert registers its R.id.d9
        // view for them; the position i indexes the adapter's current data.
        devNameAdapter.setOnItemChildClickListener((baseQuickAdapter, view, i) -> onDeviceChildClick(baseQuickAdapter, view, i));
    }

    /**
     * Reads the device at the tapped position from the adapter's data and opens
     * Fara419BLESet1Activity with it.
     */
    private void onDeviceChildClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {
        BluetoothLeDevice item = (BluetoothLeDevice) (baseQuickAdapter.getData().get(i));
        Fara419BLESet1Activity.startWithDevice(getActivity(), item);
    }

    /**
     * Second step of the Android 12 chain. It asks for BLUETOOTH_CONNECT and starts the scan at
     * once when checkPermissions reports the permission already held, or later from the granted
     * callback.
     */
    public void checkScanPermission() {
        if (checkPermissions(R.string.ol, PERMISSION_REQUEST_CODE, new PermissionCallback() {
            @Override
            public void onPermissionsGranted(int requestCode, List<String> permissions) {
                scanAfterPermission(Fara419ChooseAddDevActivity.this);
            }

            @Override
            public void onPermissionsDenied(int requestCode, List<String> permissions) {
            }

            @Override
            public void onPermissionsPermanentlyDenied(int requestCode, List<String> permissions) {
            }

            @Override
            public void onSettingsReturned() {
            }
        }, Manifest.permission.BLUETOOTH_CONNECT)) {
            startScan();
        }
    }

    /**
     * Retry button handler: resets the status, spinner and list the same way startScan does, then
     * restarts the scan directly without startScan's Bluetooth-enabled check.
     */
    @OnClick(R.id.da)
    public void btn_research(View view) {
        if (view.getId() == R.id.da) {
            tv_search_state.setText(R.string.c7);
            pb_search.setVisibility(View.VISIBLE);
            btn_research.setVisibility(View.GONE);
            devNameAdapter.getData().clear();
            devNameAdapter.notifyDataSetChanged();
            ViseBle.getInstance().startScan(scanner);
        }
    }


    /**
     * Stopping here keeps the scan from running past onPause; onStart goes through the checks
     * again when the screen comes back.
     */
    @Override
    public void onPause() {
        ViseBle.getInstance().stopScan(scanner);
        super.onPause();
    }

    /**
     * Runs on every return to the screen, so coming back from the location settings page repeats
     * the whole check-and-scan sequence.
     */
    @Override
    public void onStart() {
        // Old results are dropped before any check, so a screen left with location off shows an
        // empty list.
        devNameAdapter.getData().clear();
        devNameAdapter.notifyDataSetChanged();
        // With neither the GPS nor the network provider enabled, no scan is attempted and the
        // dialog in the else branch is shown instead.
        if (isLocationEnabled(this)) {
            // Android 12 and later need BLUETOOTH_SCAN first; success, whether immediate or
            // through the callback, moves on to checkScanPermission for BLUETOOTH_CONNECT. Older
            // versions ask for the two location permissions and go straight to startScan.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
//                申请权限
                if (checkPermissions(R.string.oj, PERMISSION_REQUEST_CODE, new PermissionCallback() {
                    @Override
                    public void onPermissionsGranted(int requestCode, List<String> permissions) {
//                        申请成功后搜索
                        checkScanPermission();
                    }

                    @Override
                    public void onPermissionsDenied(int requestCode, List<String> permissions) {
                    }

                    @Override
                    public void onPermissionsPermanentlyDenied(int requestCode, List<String> permissions) {
                    }

                    @Override
                    public void onSettingsReturned() {
                    }
                }, Manifest.permission.BLUETOOTH_SCAN)) {
//                    权限已经被之前允许过了
                    checkScanPermission();
                }
            } else {
//                申请权限
                if (checkPermissions(R.string.ok, PERMISSION_REQUEST_CODE, new PermissionCallback() {
                    // Granted location permissions lead to the scan through scanAfterPermission,
                    // the same end as the already-granted path below.
                    @Override
                    public void onPermissionsGranted(int requestCode, List<String> permissions) {
//                        申请成功后搜索
                        scanAfterPermission(Fara419ChooseAddDevActivity.this);
                    }

                    @Override
                    public void onPermissionsDenied(int requestCode, List<String> permissions) {
                    }

                    @Override
                    public void onPermissionsPermanentlyDenied(int requestCode, List<String> permissions) {
                    }

                    @Override
                    public void onSettingsReturned() {
                    }
                }, Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)) {
//                    旧系统权限已经被之前允许过了
                    startScan();
                }
            }
        } else {
            // The positive button opens the system location settings in a new task; returning from
            // there runs onStart again.
            new AlertDialog.Builder(this)
                    .setMessage(R.string.oi)
                    .setPositiveButton(R.string.e_, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            Intent intent = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
                            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            startActivity(intent);
                        }
                    })
                    .setNegativeButton(R.string.u3, null)
                    .show();
        }
        super.onStart();
    }

    /**
     * Each button opens another add-device screen, and its integer argument is passed on unchanged
     * as that screen's type value. The vm and vq buttons open the same
     * Fara419ChooseAddWifiOrLineDevActivity and differ only in that value, 1 or 4.
     */
    @OnClick({R.id.vk, R.id.vn, R.id.vm, R.id.vj, R.id.vq})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.vk:
                Fara419AddDeviceActivity.startWithDevType(getActivity(), 3);
                break;
            case R.id.vn:
                Fara419DevPrepareActivity.startWithWifiAndType(getActivity(), null, null, null, 7);
                break;
            case R.id.vm:
//                添加设备-WIFI类型设备
                Fara419ChooseAddWifiOrLineDevActivity.start(getActivity(), 1);
                break;
            case R.id.vj:
                Fara419DevPrepareActivity.startWithWifiAndType(getActivity(), null, null, null, 2);
                break;
            case R.id.vq:
//                添加设备-线型设备
                Fara419ChooseAddWifiOrLineDevActivity.start(getActivity(), 4);
                break;
            default:
                break;
        }
    }

    /**
     * Entry point for scanning once permissions are settled. If Bluetooth is off, it asks the
     * system to enable it with request code 1 and returns; onActivityResult comes back here when
     * the user agrees.
     */
    private void startScan() {
        if (!BleUtil.isBleEnable(this)) {
            BleUtil.enableBluetooth(this, 1);
        } else {
            BleUtil.isSupportBle(this);
            BleUtil.isBleEnable(this);
            BleManager.getInstance().init(this);

            // Same reset as the retry button: status text set, spinner shown, retry hidden and
            // list emptied, then the shared scanner is started.
            tv_search_state.setText(R.string.c7);
            pb_search.setVisibility(View.VISIBLE);
            btn_research.setVisibility(View.GONE);
            devNameAdapter.getData().clear();
            devNameAdapter.notifyDataSetChanged();
            ViseBle.getInstance().startScan(scanner);
        }
    }

    /**
     * Only request code 1 with RESULT_OK, the Bluetooth enable request from startScan, restarts
     * the scan; a refusal leaves the screen without scanning.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 1 && resultCode == RESULT_OK) {
            startScan();
        }
    }

    /**
     * Shows the help layout in a dialog; tapping its R.id.d8 view closes the dialog through
     * cancel.
     */
    @OnClick(R.id.a9n)
    public void tv_search_help(View view) {
        View dlView = LayoutInflater.from(this).inflate(R.layout.b8, null);
        AlertDialog dialog = new AlertDialog.Builder(this)
                .setView(dlView)
                .show();
        View okBtn = dlView.findViewById(R.id.d8);
        okBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.cancel();
            }
        });
    }

    /**
     * Static wrapper that the permission callbacks use to run startScan on the given activity.
     */
    public static void scanAfterPermission(Fara419ChooseAddDevActivity activity) {
        activity.startScan();
    }

    /**
     * Returns true when either the GPS or the network provider is enabled; for example, GPS off
     * and network on gives true. A null context or a null LocationManager gives false.
     */
    public static boolean isLocationEnabled(Context context) {
        if (context == null) {
            return false;
        }
        LocationManager locationManager = (LocationManager)
                context.getSystemService(Context.LOCATION_SERVICE);
        boolean gpsEnabled = false;
        boolean networkEnabled = false;

        if (locationManager != null) {
            gpsEnabled = locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER);
            networkEnabled = locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER);
        }

        return gpsEnabled || networkEnabled;
    }

    /**
     * Holds the scanned BluetoothLeDevice list and shows each device's name in a row built from
     * R.layout.bc.
     */
    public static class DevNameAdapter extends BaseQuickAdapter<BluetoothLeDevice, BaseViewHolder> {

        public DevNameAdapter() {
            super(R.layout.bc);
        }

        @Override
        public void convert(BaseViewHolder helper, BluetoothLeDevice item) {
            helper.setText(R.id.a8o, item.getName());
            // Registering this child id is what lets a tap on the row reach the item-child
            // listener set in setupViews.
            helper.addOnClickListener(R.id.d9);
        }
    }
}
