/*
 * Callback contract for device operation results. Pan, tilt, zoom, focus and iris report an
 * operation type with a success flag. Light, alarm, wiper and heater report an index with an on or
 * off state. Stream type switches, private menu clicks, preset positions, display refresh details
 * and closing complete the set.
 */
package app.player.view;

import com.renvivio.custom.Fara419MenuBean;
import com.renvivio.entity.SupportStreamType;

public interface DeviceListener {

    void onPanStateChanged(int type, boolean isSucc);
    void onTiltStateChanged(int type, boolean isSucc);
    void onZoomStateChanged(int type, boolean isSucc);      //zoom接口是否成功回调结果
    void onFocusStateChanged(int type, boolean isSucc);     //focus接口是否成功回调结果
    void onIrisStateChanged(int type, boolean isSucc);      //光圈操作结果
    void onLightStateChanged(int wIndex, boolean isOpen);   //补光灯开关
    void onAlarmStateChanged(int wIndex, boolean isOpen);   //报警开关
    void onWiperStateChanged(int wIndex, boolean isOpen);   //雨刷开关
    void onHeaterStateChanged(int wIndex, boolean isOpen);  //加热开关
    void onStreamTypeChanged(int type, SupportStreamType supportStreamType);        //流切换
    void onMenuItemClicked(int type, Fara419MenuBean.MenuType menuType, boolean isSucc);    //私有扩展菜单
    void onPositionChanged(int type, int posIndex);        //预置位显示
    void onDeviceInfoChanged(int type, int wRID, String streamName, String videoTip, int streamType);      //根据操作明细刷新不同的界面显示
    /**
     * Takes no arguments, so the receiver learns nothing about which device or type closed.
     */
    void onClosed();
}
