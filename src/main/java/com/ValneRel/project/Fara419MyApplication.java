/*
 * Holds the app-wide device tree and message list, exposes the SDK client through a static field,
 * and sets up the process at start. setPlayNodes takes the full node list, splits it into DVR and
 * camera lists, and also hands both to DeviceService. getFilteredNodes flattens the list into a
 * display order that shows a DVR's cameras only when that DVR is expanded. onCreate registers the
 * crash handler, gives each non-main process its own WebView data directory, and starts the SDKs
 * only after the user has agreed to the privacy policy. A static block makes classic header and
 * footer the defaults for every SmartRefreshLayout.
 */
package com.ValneRel.project;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Build;
import android.text.TextUtils;
import android.webkit.WebView;

import com.ValneRel.project.activity.Fara419LaunchActivity;
import com.renvivio.custom.Fara419MessageInfo;
import com.renvivio.custom.Fara419PlayNode;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.DefaultRefreshFooterCreater;
import com.scwang.smartrefresh.layout.api.DefaultRefreshHeaderCreater;
import com.scwang.smartrefresh.layout.api.RefreshFooter;
import com.scwang.smartrefresh.layout.api.RefreshHeader;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.SpinnerStyle;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;

import androidx.annotation.NonNull;

import common.sdk.client.DeviceClient;
import app.alarm2.DeviceService;
import app.alarm.CrashHandler;
import app.util.AlarmConstants;
import app.common.util.DebugLog;

import java.util.ArrayList;
import java.util.List;

public class Fara419MyApplication extends Application {

    /**
     * Set to an empty list in onCreate, while dvrNodes and cameraNodes stay null until
     * setPlayNodes is first called.
     */
    private List<Fara419PlayNode> allNodes;
    private List<Fara419PlayNode> dvrNodes;
    private List<Fara419PlayNode> cameraNodes;
    private ArrayList<Fara419MessageInfo> messageInfos;

    static {
        // 设置全局的Header构建器
        SmartRefreshLayout.setDefaultRefreshHeaderCreater(new DefaultRefreshHeaderCreater() {
            @Override
            @NonNull
            public RefreshHeader createRefreshHeader(Context context, RefreshLayout layout) {
                return new ClassicsHeader(context).setSpinnerStyle(SpinnerStyle.Translate);//指定为经典Header
            }
        });

        //设置全局的Footer构建器
        SmartRefreshLayout.setDefaultRefreshFooterCreater(new DefaultRefreshFooterCreater() {
            @Override
            @NonNull
            public RefreshFooter createRefreshFooter(Context context, RefreshLayout layout) {
                //指定为经典Footer
                return new ClassicsFooter(context).setSpinnerStyle(SpinnerStyle.Translate);
            }
        });
    }

    public Fara419MyApplication() {
    }

    // 静态上下文

    public static Context appContext;
    /**
     * Static, so setSdkConfig on any instance changes the client that both getters return.
     */
    public static DeviceClient sdkConfig;

    public ArrayList<Fara419MessageInfo> getMessageInfos() {
        return messageInfos;
    }

    public List<Fara419PlayNode> getPlayNodes() {
        // Unlike getAllNodes, this goes through AlarmConstants.copyNodes instead of returning
        // allNodes itself.
        List<Fara419PlayNode> tempList = AlarmConstants.copyNodes(allNodes);
        return tempList;
    }

    public List<Fara419PlayNode> getCameraNodes() {
        return cameraNodes;
    }

    /**
     * Walks allNodes in order and adds each DVR, followed at once by its child cameras if that DVR
     * is expanded for the given type. Types 0, 1 and 2 read isExanble, isExanble2 and isExanble3,
     * and any other type expands none. Top-level cameras are added too. E.g. [D1 expanded, C1
     * under D1, C2 with parent "0"] gives [D1, C1, C2], and with D1 collapsed it gives [D1, C2].
     */
    public synchronized List<Fara419PlayNode> getFilteredNodes(int type) {
        Fara419PlayNode playNode_ = null;
        List<Fara419PlayNode> tempList = new ArrayList<Fara419PlayNode>();
        for (int i = 0; i < allNodes.size(); i++) {
            playNode_ = allNodes.get(i);
            if (playNode_.IsDvr()) {
                tempList.add(playNode_);
                boolean isExanble = false;
                if (type == 0) {
                    isExanble = playNode_.isExanble;
                } else if (type == 1) {
                    isExanble = playNode_.isExanble2;
                } else if (type == 2) {
                    isExanble = playNode_.isExanble3;
                }
                if (isExanble) {
                    for (int j = 0; j < allNodes.size(); j++) {
                        Fara419PlayNode cameraNode = allNodes.get(j);
                        // Sets parentIsDvr on the node object itself, so the flag remains on that
                        // node in allNodes after this call.
                        if (cameraNode.getParentId().equals(playNode_.getNode().dwNodeId) && cameraNode.isCamera()) {
                            cameraNode.parentIsDvr = true;
                            tempList.add(cameraNode);
                        }
                    }
                }
            } else {
                if (playNode_.isCamera()) {
                    // Top-level cameras have an empty or "0" parent id. Any other camera appears
                    // only under its expanded DVR above.
                    if (TextUtils.isEmpty(playNode_.getParentId()) || "0".equals(playNode_.getParentId())) {
                        tempList.add(playNode_);
                    }
                }
            }
        }
        return tempList;
    }

    public List<Fara419PlayNode> getDvrNodes() {
        return dvrNodes;
    }

    public List<Fara419PlayNode> getAllNodes() {
        return allNodes;
    }

    public DeviceClient getSdkConfig() {
        return sdkConfig;
    }

    /** Same as getSdkConfig(). */
    public DeviceClient getDeviceClient() {
        return sdkConfig;
    }

    public void setMessageInfos(ArrayList<Fara419MessageInfo> messageInfos) {
        this.messageInfos = messageInfos;
    }

    /**
     * Keeps the given list as allNodes and rebuilds both sub-lists on every call. DVRs and full
     * cameras go to dvrNodes, other cameras go to cameraNodes, and nodes that are neither stay
     * only in allNodes.
     */
    public void setPlayNodes(List<Fara419PlayNode> playNodes) {
        allNodes = playNodes;

        dvrNodes = new ArrayList<Fara419PlayNode>();
        cameraNodes = new ArrayList<Fara419PlayNode>();

        for (int i = 0; i < allNodes.size(); i++) {
            if (allNodes.get(i).IsDvr() || allNodes.get(i).isFullCamera()) {
                dvrNodes.add(allNodes.get(i));
            } else {
                if (allNodes.get(i).isCamera()) {
                    cameraNodes.add(allNodes.get(i));
                }
            }
        }

        DeviceService.setDvrNodes(dvrNodes);
        DeviceService.setCameraNodes(cameraNodes);
    }

    public void setSdkConfig(DeviceClient sdkConfig) {
        Fara419MyApplication.sdkConfig = sdkConfig;
    }

    @Override
    public void onCreate() {
        super.onCreate();

        // Set first, so code that reads the static appContext can use it during the rest of
        // start-up.
        appContext = this;

        CrashHandler crashHandler = CrashHandler.getInstance();
        // 注册crashHandler
        crashHandler.init(this);

        // The empty list lets getFilteredNodes and getPlayNodes run before any nodes are set.
        allNodes = new ArrayList<Fara419PlayNode>();
        setMessageInfos(new ArrayList<Fara419MessageInfo>());

        // From Android 9, WebView cannot share one data directory across processes. Every process
        // whose name differs from the package name, that is every non-main process, gets its own
        // suffix.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            String processName = getProcessName();
            String packageName = getPackageName();
            if (!packageName.equals(processName)) {
                WebView.setDataDirectorySuffix(processName);
            }
        }

        // IS_AGREE defaults to false, so the SDKs start here only after agreement has been saved.
        SharedPreferences sp = this.getSharedPreferences("showPolicyPrivacy", Context.MODE_PRIVATE);
        boolean isAgree = sp.getBoolean("IS_AGREE", false);
        if (isAgree) {
            Fara419LaunchActivity.initSdks(this);
        }
    }

    // 程序终止的时候执行
    @Override
    public void onTerminate() {
        // Android calls this only in emulated processes, so the log line never appears on real
        // devices.
        super.onTerminate();
        DebugLog.log("MyApplication:onTerminate");
    }

    // 低内存的时候执行
    @Override
    public void onTrimMemory(int level) {
        super.onTrimMemory(level);
    }
}
