/*
 * Callback contract through which player controls report results: stream info, recording and
 * snapshot outcomes, preset display, audio feedback, error and status codes, and button events.
 */
package app.player.view;

/**
 * 回调接口
 */
public interface ControlListener {

    void onButtonLongPressed(int type, boolean bShow);      //长按弹起功能按钮
    void onStreamInfoChanged(int type, int wRID, String streamName, String videoTip, int streamType);
    void onRecordStateChanged(int type, boolean isSucc);    //录像操作结果
    void onSnapStateChanged(int type, boolean isSucc);      //截屏操作结果
    void onPresetChanged(int type, int srcId);              //预置位显示
    void onAudioStateChanged(int srcType, boolean isSucc);         //音频反馈
    /**
     * Error and status arrive as raw int codes, and this interface gives them no mapping.
     */
    void onErrorCode(int wRet);
    void onStatusCode(int wRet);
    void onButtonStateChanged(int wDataType, boolean isLongClick);  //处理回调过来的事件

}
