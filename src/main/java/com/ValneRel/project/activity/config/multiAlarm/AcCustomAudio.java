/*
 * Lets the user choose or build an alarm sound for one device channel and send it to the device. A
 * sound comes either from text-to-speech, synthesized into a WAV file, or from a push-to-talk
 * recording held by AudioRecorder. convertAudio runs ffmpeg through TsSdkMakeMP4 to turn that
 * sound into an 8 kHz mono A-law file. uploadAudio then puts the file in OSS storage, and
 * sendAudioFile passes the resulting URL to the device through callCustomFunc. The text-to-speech
 * engine is created only when the data check started in initData returns to onActivityResult, so
 * each path that uses tts checks it for null first; device calls run on AsyncExecutor and return
 * to the UI thread for loading and toast updates.
 */
package com.ValneRel.project.activity.config.multiAlarm;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.speech.tts.TextToSpeech;
import android.speech.tts.UtteranceProgressListener;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.OnTouch;

import com.ValneRel.project.Fara419MyApplication;
import com.ValneRel.project.activity.Fara419WithBackActivity;
import com.ValneRel.project.jsoninfo.DevSetAlarmAudio;
import com.ValneRel.project.mywidget.CircularProgressBar;
import com.Player.Core.CoustomFun.Entity.DevResponse;
import com.alibaba.fastjson.JSON;
import com.renvivio.custom.Fara419PlayNode;
import com.renvivio.entity.AuthResponse;
import com.farsi.valnerel.R;
import com.video.h264.TsSdkMakeMP4;

import app.alarm.AudioRecorder;
import app.oss.OssUploader;
import app.alarm2.AlarmCallbacks;
import app.alarm2.AuthCache;
import app.player.util.AsyncExecutor;
import common.sdk.client.DeviceClient;
import app.player.stream.Logger;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class AcCustomAudio extends Fara419WithBackActivity {
    /**
     * Request code that onActivityResult matches to recognise the result of the TTS data check.
     */
    private static final int REQUEST_TTS_CHECK = 11;
    /**
     * Recording cap in progress units. At one step of 20 every 20 ms it is reached after 400
     * ticks, about 8 seconds, and tv_time shows progress divided by 1000 as seconds.
     */
    private static final int MAX_PROGRESS = 8000;
    /**
     * Amount added to the progress on each 20 ms tick of the runnable in startRecording.
     */
    private static final int PROGRESS_STEP = 20;

    @BindView(R.id.jb)
    public ImageView img_audio;

    @BindView(R.id.qp)
    public RadioButton rb_voice1;
    @BindView(R.id.qo)
    public RadioButton rb_tts;
    @BindView(R.id.r1)
    public RadioGroup rg_select;
    @BindView(R.id.a_9)
    public TextView tv_time;
    @BindView(R.id.t8)
    public Spinner sp_user_define;
    @BindView(R.id.a_b)
    public EditText tv_user_define;
    @BindView(R.id.qf)
    public CircularProgressBar progress_circular;

    /**
     * Node passed in under the "node" extra. Its umid and channel number name the converted file,
     * and its connection parameters address every device call.
     */
    public Fara419PlayNode playNode;
    private String devId;

    /**
     * Holds the push-to-talk recording. Its getAudioFile is both what the preview plays and the
     * input that convertAudio deletes after conversion, so a recording can be sent only once.
     */
    public AudioRecorder audioRecorder;
    /**
     * Created only in onActivityResult after a passing data check, so it stays null until then and
     * on devices without TTS data.
     */
    private TextToSpeech tts = null;

    /**
     * Set by startRecording and cleared by stopRecording. The progress runnable reposts itself
     * only while this is true, so releasing the button halts the timer.
     */
    private boolean recording = false;

    private Fara419MyApplication application;

    /**
     * Starts the engine's data check; the answer arrives in onActivityResult under
     * REQUEST_TTS_CHECK.
     */
    private void requestTtsCheck() {
        // 检查语音库
        Intent checkIntent = new Intent();
        checkIntent.setAction(TextToSpeech.Engine.ACTION_CHECK_TTS_DATA);
        startActivityForResult(checkIntent, REQUEST_TTS_CHECK);
    }

    @Override
    public int getLayoutId() {
        return R.layout.a6;
    }

    @Override
    public void initData() {
        super.initData();
        requestTtsCheck();
        audioRecorder = new AudioRecorder(this);
    }

    @Override
    public void initView(Bundle bundle) {
        application = (Fara419MyApplication) getApplicationContext();
        super.initView(bundle);
        devId = getIntent().getStringExtra("sDevId");
        playNode = (Fara419PlayNode) getIntent().getSerializableExtra("node");
        progress_circular.setMax(MAX_PROGRESS);
        progress_circular.setProgress(0);
        img_audio.setImageResource(R.drawable.cs);
        // Shows one of two layout blocks depending on the checked radio button: the TTS choice
        // shows R.id.mc and hides R.id.la, and any other choice does the reverse.
        rg_select.setOnCheckedChangeListener((radioGroup, i) -> {
            if (i == R.id.qo) {
                findViewById(R.id.mc).setVisibility(View.VISIBLE);
                findViewById(R.id.la).setVisibility(View.GONE);
            } else {
                findViewById(R.id.mc).setVisibility(View.GONE);
                findViewById(R.id.la).setVisibility(View.VISIBLE);
            }
        });

        sp_user_define.setOnItemSelectedListener(new Spinner.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // The last spinner item opens the text field for free input and puts its label in
                // as the hint. Any other item fills the field with its own text and locks it. For
                // example, with 4 items, position 3 is editable and positions 0 to 2 are not.
                if (sp_user_define.getAdapter().getCount() - 1 == position) {
                    tv_user_define.setEnabled(true);
                    tv_user_define.setHint(sp_user_define.getSelectedItem().toString());
                } else {
                    tv_user_define.setEnabled(false);
                    tv_user_define.setText(sp_user_define.getSelectedItem().toString());
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
    }

    /**
     * One handler for three buttons, told apart by id: d7 previews locally, db asks the device to
     * use its default sound, and di converts and uploads the chosen sound.
     */
    @OnClick({R.id.d7, R.id.db, R.id.di})
    public void onClick(View view) {
        if (view.getId() == R.id.d7) {
            // Preview never contacts the device. With TTS chosen it speaks the field text;
            // otherwise it plays the last recording if its file exists.
            if (rb_tts.isChecked()) {
                String msg = tv_user_define.getText().toString();
                if (TextUtils.isEmpty(msg)) {
                    showToast(getString(R.string.i6));
                    return;
                }
                speakText(msg);
            } else {
                if (audioRecorder != null) {
                    if (!audioRecorder.getAudioFile().exists()) {
                        showToast(getString(R.string.hr));
                        return;
                    }
                    audioRecorder.playAudio();
                }
            }
        } else if (view.getId() == R.id.db) {
            sendDefaultAudio();
        } else if (view.getId() == R.id.di) {
            // The target file name is built from the node umid and a one-based channel number; for
            // example, channel 0 gives "D01_<umid>_1_audio.g711a".
            String pcmFileName = "D01_" + playNode.getUmid() + "_" + (playNode.getDev_ch_no() + 1) + "_audio.g711a";
            String g711FilePath = getFilesDir() + "/" + pcmFileName;
            File fileG711a = new File(g711FilePath);
            // An old output is removed first because convertAudio judges success by whether this
            // file exists; without this, a stale copy would be uploaded after a failed conversion.
            if (fileG711a.exists()) {
                fileG711a.delete();
            }
            if (rb_tts.isChecked()) {
                String msg = tv_user_define.getText().toString();
                if (TextUtils.isEmpty(msg)) {
                    Toast.makeText(this, R.string.i6, Toast.LENGTH_SHORT).show();
                    return;
                }
                // The utterance id is the current time in milliseconds. The WAV name carries the
                // current date and time with hyphens in the time part, so each synthesis gets its
                // own file.
                String utteranceId = String.valueOf(System.currentTimeMillis());
                SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH-mm-ss");
                String wavFilePath = getFilesDir() + "/" + dateFormat.format(new Date()) + ".wav";
                Logger.log("ProgressListener", "wav file name=" + wavFilePath);

                if (tts == null) {
                    showToastRes(R.string.n_);
                    return;
                }
                // Conversion starts from onDone, after the engine has finished writing the WAV
                // file; converting earlier would read an incomplete file.
                tts.setOnUtteranceProgressListener(new UtteranceProgressListener() {
                    @Override
                    public void onStart(String utterance) {
                        Logger.log("ProgressListener", utterance + " onStart ");
                    }

                    @Override
                    public void onDone(String utterance) {
                        Logger.log("ProgressListener", utterance + " onDone ");
                        convertAudio(new String[]{"ffmpeg", "-i", wavFilePath, "-acodec", "pcm_alaw", "-f", "alaw",
                                "-ac", "1", "-ar", "8000", "-ab", "16k", g711FilePath}, wavFilePath, g711FilePath);
                    }

                    @Override
                    public void onError(String utterance) {
                        showToastRes(R.string.n_);
                        Logger.log("ProgressListener", utterance + " onError ");
                    }
                });
                // The File-based synthesizeToFile overload exists from API 21 on; older systems
                // get the error toast and no file.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    tts.synthesizeToFile(msg, null, new File(wavFilePath), utteranceId);
                } else {
                    showToastRes(R.string.n_);
                }
            } else {
                if (audioRecorder != null) {
                    File pcmFile = audioRecorder.getAudioFile();
                    if (pcmFile.exists()) {
                        // A raw PCM file has no header for ffmpeg to read, so the recording is
                        // described as big-endian signed 16-bit mono at 8 kHz and written in the
                        // same A-law format as the TTS path.
                        convertAudio(new String[]{"ffmpeg", "-f", "s16be", "-ac", "1", "-ar", "8000",
                                        "-acodec", "pcm_s16be", "-i", pcmFile.getAbsolutePath(), "-f", "alaw",
                                        "-ac", "1", "-ar", "8000", "-ab", "16k", g711FilePath},
                                pcmFile.getAbsolutePath(), g711FilePath);
                    } else showToast("请先按住讲话，录制音频");
                }
            }
        }
    }

    /**
     * Called by the engine once it is ready. On failure the screen closes, since no TTS path can
     * work without an engine.
     */
    private void onTtsInit(int status) {
        if (status == TextToSpeech.SUCCESS) {
            // setLanguage returns 0 or 1 when the language or its country variant is available.
            // The Chinese call comes last, so when it succeeds Chinese is the language left set.
            int US = tts.setLanguage(Locale.US);
            int CH = tts.setLanguage(Locale.CHINA);
            String description = "US是否支持？--》" + (US == 1 || US == 0)
                    + "\n" + "zh-CN是否支持？--》" + (CH == 1 || CH == 0);
        } else {
            showToast(getString(R.string.n_));
            AcCustomAudio.this.finish();
        }
    }

    /**
     * Called after a successful upload. The device call blocks, so it runs on AsyncExecutor while
     * the loading view shows.
     */
    public void onAudioUploaded(File file, String fileUrl) {
        showLoading();
        AsyncExecutor.execute(() -> sendAudioFile(fileUrl, file));
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_TTS_CHECK) {
            // 1 is TextToSpeech.Engine.CHECK_VOICE_DATA_PASS. Any other result opens the system
            // installer for voice data and leaves tts null.
            if (resultCode == 1) {
                // 支持，创建一个
                tts = new TextToSpeech(this, AcCustomAudio.this::onTtsInit);
            } else {
                // 下载资源
                Intent dataIntent = new Intent();
                dataIntent.setAction(TextToSpeech.Engine.ACTION_INSTALL_TTS_DATA);
                startActivity(dataIntent);
            }
        }
    }

    private void speakText(String msg) {
        int pitch;
        // Pitch is kept in thousandths: 500 gives a pitch of 0.5 for the first voice option, and
        // 1000 gives the normal 1.0.
        pitch = rb_voice1.isChecked() ? 500 : 1000;
        if (tts == null) {
            showToastRes(R.string.n_);
            return;
        }
        tts.setPitch(pitch / 1000f);
        float speechRate = 1f;
        tts.setSpeechRate(speechRate);
        // QUEUE_FLUSH drops any earlier preview that is still being spoken.
        tts.speak(msg, TextToSpeech.QUEUE_FLUSH, null);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Clears the static ffmpeg listener set in convertAudio so that it no longer refers to
        // this closed activity.
        TsSdkMakeMP4.setCmdExecListener(null);
        if (tts != null) {
            tts.stop();
            tts.shutdown();
        }
    }

    public void sendDefaultAudio() {
        showLoading();
        AsyncExecutor.execute(this::sendDefaultAudioSync);
    }

    /**
     * Runs off the UI thread. It sends default_type 1 with only the channel, as custom function
     * 66051, the same code sendAudioFile uses.
     */
    private void sendDefaultAudioSync() {
        DevSetAlarmAudio json = new DevSetAlarmAudio();
        DevSetAlarmAudio.ValueBean valueBean = new DevSetAlarmAudio.ValueBean();
        valueBean.setDefault_type(1);
        valueBean.setChannel(playNode.getDev_ch_no());
        json.setValue(valueBean);
        DeviceClient sdkConfig = application.getSdkConfig();
        DevResponse msg = sdkConfig.callCustomFunc(playNode.getConnParams(), 66051, json.toBytes());
        runOnUiThread(() -> onDefaultAudioSent(msg));
    }

    private void onDefaultAudioSent(DevResponse msg) {
        hideLoading();
        // A null response or a ret of -1 counts as failure; anything else counts as success.
        if (msg == null || msg.ret == -1) {
            showToast(getString(R.string.g0));
        } else {
            showToastRes(R.string.l9);
            Logger.log("CallCustomFunc", "CallCustomFunc:" + msg.responseJson);
        }
    }

    @OnTouch(R.id.d4)
    public void onTalkTouch(View view, MotionEvent motionEvent) {
        // ACTION_DOWN starts recording, and both ACTION_UP and ACTION_CANCEL stop it, so sliding
        // off the button also ends the recording.
        if (view.getId() == R.id.d4) {
            switch (motionEvent.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    startRecording();
                    break;

                case MotionEvent.ACTION_UP:
                case MotionEvent.ACTION_CANCEL:
                    stopRecording();
                    break;

                default:
                    break;
            }
        }
    }

    public void stopRecording() {
        recording = false;
        img_audio.setImageResource(R.drawable.cs);
        if (audioRecorder != null) {
            audioRecorder.stopRecording();
        }
    }

    /**
     * Each call posts a new runnable whose own progress starts at 0, so the timer restarts with
     * every press.
     */
    public void startRecording() {
        if (audioRecorder != null) {
            audioRecorder.startRecording();
        }
        img_audio.setImageResource(R.drawable.ct);
        recording = true;
        progress_circular.post(new Runnable() {
            public int progress = 0;

            @SuppressLint("DefaultLocale")
            @Override
            public void run() {
                // The first run happens at once through post, so the timer shows 20 before any
                // delay. At 8000 the runnable calls stopRecording itself.
                progress += PROGRESS_STEP;
                tv_time.setText(String.format("00:%02d", progress / 1000));
                progress_circular.setProgress(progress);
                if (recording) {
                    if (progress < MAX_PROGRESS) {
                        progress_circular.postDelayed(this, 20);
                    } else {
                        stopRecording();
                    }
                }
            }
        });
    }

    /**
     * TsSdkMakeMP4 holds a single static listener, so a second conversion replaces the callbacks
     * of the first. The input file is deleted on both success and failure; on success the output
     * goes to uploadAudio on the UI thread.
     */
    public void convertAudio(String[] cmd, String inputFile, String outputFile) {
        // Runs ffmpeg to convert the audio to G.711 A-law
        TsSdkMakeMP4.setCmdExecListener(new TsSdkMakeMP4.OnCmdExecListener() {
            @Override
            public void onProgress(float v) {

            }

            @Override
            public void onDone() {
                Logger.log("OnCmdExecListener", "ffmpegExecute onDone ");
                new File(inputFile).delete();
                File file = new File(outputFile);
                if (file.exists()) {
                    Logger.log("OnCmdExecListener", "g711a file=" + file.getPath());
                    runOnUiThread(() -> onConverted(file));
                }
                else {
                    runOnUiThread(() -> onSaveFailed());
                }
            }

            @Override
            public void onFailure() {
                Logger.log("OnCmdExecListener", "ffmpegExecute failed ");
                new File(inputFile).delete();
                runOnUiThread(() -> onSaveFailed());
            }

            private void onConverted(File file) {
                uploadAudio(file.getPath());
            }

            private void onSaveFailed() {
                showToast("Save file failed");
            }
        });
        TsSdkMakeMP4.execCmd(cmd);
    }

    /**
     * Upload needs cached auth with an OSS config and an existing file; otherwise it only logs and
     * hides the loading view. Files are stored under "tmp/audio/", for example
     * "tmp/audio/D01_<umid>_1_audio.g711a".
     */
    public void uploadAudio(String filePath) {
        showLoading();
        File file = new File(filePath);
        AuthResponse authResponse = AuthCache.authResponse;
        if (authResponse != null && authResponse.oss_cfg != null && file.exists()) {
            AuthResponse.OssCfg ossCfg = AuthCache.authResponse.oss_cfg;
            String endpoint = "http://" + ossCfg.end_point;
            OssUploader.initOss(this, ossCfg.platform_id, endpoint);
            String fileType = "audio";
            String objectKey = "tmp/" + fileType + "/" + file.getName();
            String objectKeyInfo = "objectKey:" + objectKey;
            OssUploader.uploadFileAndGetUrl(ossCfg.bucket, objectKey, filePath, new AlarmCallbacks.Callback<String, Boolean>() {
                @Override
                public void onSuccess(String fileUrl) {
                    Logger.log("soundFile", "url=" + fileUrl);
                    runOnUiThread(() -> onUploadSuccess(fileUrl, file));
                }

                private void onUploadSuccess(String fileUrl, File file) {
                    // Loading is hidden here and shown again by onAudioUploaded for the device
                    // call. An empty URL is reported as an upload failure.
                    hideLoading();
                    if (!TextUtils.isEmpty(fileUrl)) {
                        onAudioUploaded(file, fileUrl);
                    } else {
                        showToastRes(R.string.tk);
                    }
                }

                @Override
                public void onError(Boolean aBoolean) {
                    runOnUiThread(() -> onUploadError());
                }

                private void onUploadError() {
                    hideLoading();
                    showToastRes(R.string.tk);
                }
            });
        } else {
            Logger.log("soundFile", "uploadFile failed！！");
            hideLoading();
        }
    }

    /**
     * Runs on AsyncExecutor. It sends default_type 2 with the file URL and length, plus audio
     * fields whose 8000 sample rate matches the ffmpeg output rate.
     */
    private void sendAudioFile(String voiceAddr, File voiceFile) {
        DevSetAlarmAudio json = (new DevSetAlarmAudio());
        DevSetAlarmAudio.ValueBean valueBean = new DevSetAlarmAudio.ValueBean();
        valueBean.setDefault_type(2);
        DevSetAlarmAudio.AlarmAudio alarmAudio = new DevSetAlarmAudio.AlarmAudio();
        alarmAudio.audio_code = (2);
        alarmAudio.audio_bit = (16);
        alarmAudio.audio_sample = (8000);
        valueBean.setAlarm_audio(alarmAudio);
        valueBean.setChannel(playNode.getDev_ch_no());
        valueBean.file_url = voiceAddr;
        // voiceFile.length() is the size in bytes of the converted file.
        valueBean.setFile_len(voiceFile.length());
        json.setValue(valueBean);
        DeviceClient sdkConfig = application.getSdkConfig();
        String jsonString = json.toString();
        Logger.log("CallCustomFunc", "CallCustomFunc:" + jsonString);
        // Unlike the default path, the body here is json.toString() turned into bytes.
        DevResponse msg = sdkConfig.callCustomFunc(playNode.getConnParams(), 66051, jsonString.getBytes());
        runOnUiThread(() -> onAudioSent(msg));
    }

    private void onAudioSent(DevResponse msg) {
        hideLoading();
        // Only a parsed result of 1 shows the success toast. A null response, a ret of -1 or any
        // other result ends with the loading hidden and no message.
        if (msg != null && msg.ret != -1) {
            Logger.log("CallCustomFunc", "CallCustomFunc response:" + msg.responseJson);
            DevSetAlarmAudio result = JSON.parseObject(msg.responseJson, DevSetAlarmAudio.class);
            if (result != null) {
                if (result.getResult() == 1) {
                    showToastRes(R.string.l9);
                }
            }
        }
    }
}
