/*
 * Declares, grouped by method name, operations for device login and status, preview, playback,
 * recording, download, talk, camera and image settings, alarm and motion settings, record and file
 * queries, and frame and buffer access. Most members return an int or boolean, and several take a
 * DataCallback to deliver data. The interface fixes only signatures: it states neither what an int
 * result means nor any order of calls. No member refers to ErrorCodes.
 */
package app.player.stream;

import app.player.media.DataCallback;
import com.Player.Core.CoustomFun.Entity.DevResponse;
import com.Player.Source.MediaTalkInfo;
import com.Player.Source.TAlarmFrame;
import com.Player.Source.TAlarmMotionDetect;
import com.Player.Source.TAlarmProbe;
import com.Player.Source.TCameraParam;
import com.Player.Source.TDateTime;
import com.Player.Source.TDevAlarmEvent;
import com.Player.Source.TDevChannelInfo;
import com.Player.Source.TDevCodec;
import com.Player.Source.TDevNodeInfor;
import com.Player.Source.TDevRecordType;
import com.Player.Source.TDevSnapShot;
import com.Player.Source.TImageColor;
import com.Player.Source.TKeyboardCmd;
import com.Player.Source.TLockControl;
import com.Player.Source.TMediaFrameInfo;
import com.Player.Source.TMp4FileInfo;
import com.Player.Source.TRecFileInfo;
import com.Player.Source.TSourceFrame;
import com.Player.Source.TVideoFile;

import java.nio.ByteBuffer;

/**
 * Several members pair a setter with a getter over the same value, such as setVolume with
 * getVolume, setSpeed with getSpeed and setPlayMode with getPlayMode.
 */
public interface PlayerApi {
    boolean isVideoFileReady(TVideoFile tVideoFile);

    boolean getAlarmState();

    boolean isConnected();

    int getChannelCount();

    /**
     * Both parameters are ints, so swapping them still compiles.
     */
    boolean checkChannel(int channel, int value);

    TDevCodec getCodecInfo();

    int setAlarmProbe(TAlarmProbe tAlarmProbe);

    int setMotionDetect(TAlarmMotionDetect tAlarmMotionDetect);

    TDevAlarmEvent getAlarmEvent();

    boolean checkTimeRange(TDateTime startTime, TDateTime endTime, int i);

    int setOption(int option, int value);

    int getMotionDetect(TAlarmMotionDetect tAlarmMotionDetect);

    int getStatus();

    int setLockControl(int i, TLockControl tLockControl);

    int setVolume(int i);

    int getAlarmProbe(int i, TAlarmProbe tAlarmProbe);

    int readBuffer(ByteBuffer byteBuffer, int offset, int length);

    TDevRecordType getRecordType();

    int setPlayMode(int i);

    int getPlayMode();

    int sendKeyboardCmd(TKeyboardCmd tKeyboardCmd);

    /**
     * Six ints in a row, so a swapped argument still compiles; callers must keep this exact order.
     */
    int setPtzParam(int channel, int speed1, int speed2, int operator, int direction, int num);

    int getLoginState();

    TSourceFrame getCurrentFrame();

    void stopPlay();

    int setRecordParam(int channel, int streamType);

    boolean isRecording();

    int setSplitMode(int channel, int screenMode, int index, int wpos);

    int getWindowCount();

    int queryFileCount(String fileType);

    boolean checkRecFile(TRecFileInfo recFileInfo, TDateTime startTime, TDateTime endTime);

    int setStreamParam(int channel, int streamType);

    int getFrameRate();

    int setBrightness(int cnl, int value);

    void stopRecord();

    int takeSnapShot(TDevSnapShot tDevSnapShot);

    int setCameraParam(TCameraParam tCameraParam);

    boolean isVideoFileOpen(TVideoFile tVideoFile);

    int setSpeed(int i);

    long getTimestamp();

    void seekTo(int i);

    int getSeekPosition();

    byte[] getMediaFrame(int index, int type, TMediaFrameInfo tMediaFrameInfo);

    /**
     * Nine parameters with ints and Strings interleaved; filePath and fileName are adjacent
     * Strings and antiShutter, w and h are adjacent ints, so swaps there still compile.
     */
    boolean startRecord(int recordMode, String recordType, int length, String filePath, String fileName, int antiShutter, int w, int h, DataCallback dataCallback);

    int setAudioMute(int muteState);

    int setContrast(int cnl, int value);

    TAlarmFrame getAlarmFrame();

    /**
     * Declared apart from getLastError below; nothing here relates the two.
     */
    int getErrorCode();

    int openFile(String path);

    boolean closeVideoFile(TVideoFile tVideoFile);

    int queryRecordByTime(String path, TDateTime startTime, TDateTime endTime);

    boolean startDownload(String path, int length, DataCallback callback);

    boolean openVideoFile(TVideoFile tVideoFile);

    int getVolume();

    int getSaturation();

    boolean checkDateRange(TDateTime startTime, TDateTime endTime, int i);

    void setDisplaySize(int w, int h);

    int setHue(int cnl, int value);

    int getDeviceId();

    TDevNodeInfor getNodeInfo();

    /**
     * The only member returning DevResponse; it takes a category id and raw bytes.
     */
    DevResponse sendDevRequest(int cateID, byte[] data);

    int setDecodeMode(int mode);

    boolean isPlaying();

    int setImageColor(TImageColor tImageColor);

    int setMotionAlarm(TAlarmMotionDetect tAlarmMotionDetect);

    String getVersion();

    int getImageColor(TImageColor tImageColor);

    int getMotionAlarmState(int i, TAlarmMotionDetect tAlarmMotionDetect);

    int setFocus(int focus);

    int getWidth();

    int getHeight();

    int getBufferSize();

    int getFrameCount();

    int setMotionArea(int i, TAlarmMotionDetect tAlarmMotionDetect);

    int setProbeArea(int i, TAlarmProbe tAlarmProbe);

    int setDevicePassword(String password);

    int getProbeState(int i, TAlarmProbe tAlarmProbe);

    int getLastError();

    void clearBuffer();

    int getCameraParam(TCameraParam tCameraParam);

    int getMotionSensitivity(TAlarmMotionDetect tAlarmMotionDetect);

    /**
     * Same parameter shape as queryAlarmData: a time range, a start offset, a record count, a
     * channel and a trailing byte array.
     */
    boolean queryRecordData(TDateTime startTime, TDateTime endTime, int startOffset, int recordNum, int channel, byte[] data);

    int getProbeSensitivity(TAlarmProbe tAlarmProbe);

    int setDeviceName(String deviceName);

    TMp4FileInfo getMp4Info(String path);

    int sendData(int nIndex, int nType, byte[] data, int nLen);

    boolean startPreview(String hexStr, DataCallback callback);

    byte[] readData(int i, byte[] data);

    TSourceFrame getNextFrame();

    TDevChannelInfo getChannelInfo();

    int startTalk(MediaTalkInfo mediaTalkInfo);

    int setSize(int w, int h);

    /**
     * type and streamType are adjacent ints, and the password comes last rather than beside user,
     * so argument order needs care at call sites.
     */
    boolean login(String ip, int port, String user, int type, int streamType, String pass);

    int setCodec(TDevCodec tDevCodec);

    /**
     * start and end are Strings here, while checkTimeRange, queryRecordByTime and seekByTime take
     * TDateTime values.
     */
    boolean startPlayback(int channel, String type, String start, String end, int iStartOffset, int iEndOffset, int iObjID, DataCallback callback);

    boolean queryAlarmData(TDateTime startTime, TDateTime endTime, int nStartOffset, int nRecordNum, int channel, byte[] alarmMap);

    void stopTalk();

    int setMotionDetectEnable(TAlarmMotionDetect tAlarmMotionDetect);

    int getSpeed();

    boolean isChannelOpen(int channel);

    void setPosition(int x, int y);

    int setCameraConfig(int iCameraType, TCameraParam tCameraParam);

    int seekByTime(TDateTime tDateTime);

    int selectChannel(int channel);

    /**
     * Takes a minimum and a maximum length besides the ByteBuffer and a separate size int.
     */
    int readFrameBuffer(int nMinLength, int nMaxLength, ByteBuffer byteBuffer, int nBufferSize);

    int getSessionId();

    int getBufferedCount();
}
