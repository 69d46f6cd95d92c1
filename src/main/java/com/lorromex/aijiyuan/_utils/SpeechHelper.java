/*
 * Reads text aloud with the iFlytek SpeechSynthesizer and mirrors playback onto a CheckedTextView
 * toggle. init must run before speak; without a synthesizer speak returns null. speak applies
 * fixed cloud voice settings and starts synthesis with mTtsListener, whose begin and completion
 * callbacks flip the toggle. togglePause alternates pause and resume by mIsPause, and stop
 * destroys the synthesizer, so init is needed again afterwards.
 */
package com.lorromex.aijiyuan._utils;

import android.content.Context;
import android.media.AudioManager;
import android.os.Bundle;
import android.os.Environment;
import android.widget.CheckedTextView;

import com.iflytek.cloud.InitListener;
import com.iflytek.cloud.SpeechError;
import com.iflytek.cloud.SpeechSynthesizer;
import com.iflytek.cloud.SpeechUtility;
import com.iflytek.cloud.SynthesizerListener;

import log.Logger;
import shortvideo.ToastUtil;

public class SpeechHelper {

    /**
     * Null before init and after stop; speak, stop and togglePause check it.
     */
    private SpeechSynthesizer mTts;
    /**
     * Last text passed to speak, replayed when synthesis completes.
     */
    private String pendingText;
    /**
     * True after togglePause paused; the next call resumes and clears it.
     */
    private boolean mIsPause;

    private CheckedTextView playToggle;
    private CheckedTextView tertiaryToggle;
    private CheckedTextView secondaryToggle;


    /**
     * The listener callbacks use playToggle without a null check, so speaking needs a non-null
     * toggle.
     */
    public SpeechHelper(CheckedTextView playToggle) {
        this.playToggle=playToggle;
    }

    private InitListener mInitListener = new InitListener() {
        @Override
        public void onInit(int code) {
            // Any nonzero code is only logged.
            if (code != 0) {
                Logger.log("初始化失败,错误码：" + code);
            }
        }
    };

    //参数设置
    private void applyParameters() {
        //合成参数设置
        mTts.setParameter("params", null);
        // Passing null for params first resets earlier settings; then the cloud engine and a fixed
        // voice, speed, pitch and volume are chosen.
        mTts.setParameter("engine_type", "cloud");
        mTts.setParameter("voice_name", "xiaoyan");
        mTts.setParameter("speed", "50");
        mTts.setParameter("pitch", "50");
        mTts.setParameter("volume", "50");
        mTts.setParameter("stream_type", String.valueOf(AudioManager.STREAM_MUSIC));

        // 设置播放合成音频打断音乐播放
        mTts.setParameter("request_audio_focus", "true");
        // 设置音频保存格式和路径
        mTts.setParameter("audio_format", "wav");
        // Synthesized audio is also saved as WAV under msc on external storage.
        mTts.setParameter("tts_audio_path", Environment.getExternalStorageDirectory() + "/msc/tts.wav");
    }

    //====================================初始化合成对象====================================
    /**
     * 创建 SpeechSynthesizer 对象
     */

    public SpeechHelper init(Context context) {
        // 设置应用appid
        SpeechUtility.createUtility(context, "appid=YOUR_APP_ID" + "," + "engine_mode=msc");
        // Runs after createUtility, and the synthesizer reports its init code to mInitListener.
        mTts = SpeechSynthesizer.createSynthesizer(context, mInitListener);
        return this;
    }

    /**
     * pendingText is stored before the null check, so it changes even when nothing is spoken.
     */
    public SpeechHelper speak(String text) {
        pendingText=text;
        if (mTts == null) {
            Logger.log("创建对象失败，请确认 libmsc.so 放置正确，\n" +
                    " 且有调用 createUtility 进行初始化");
            return null;
        }
        //在合成播放前设置参数
        applyParameters();


        // Parameters are reapplied before every start; a nonzero code is only logged, and the
        // helper is still returned.
        int code = mTts.startSpeaking(text, mTtsListener);

        if (code != 0) {
            Logger.log("语音合成失败,错误码: " + code);
        }
        return this;
    }


    /**
     * After this, speak returns null until init runs again; playToggle is set checked.
     */
    public void stop() {
        if (mTts != null) {
            mTts.stopSpeaking();
            // 退出时释放连接
            mTts.destroy();
            mTts = null;

            if (playToggle!=null){
                playToggle.setChecked(true);
            }
        }
    }

    public void togglePause() {
        if (mTts == null) {
            return;
        }

        // Each non-null toggle flips before playback is paused or resumed.
        if (playToggle!=null){
            playToggle.setChecked(!playToggle.isChecked());
        }
        if (secondaryToggle!=null){
            secondaryToggle.setChecked(!secondaryToggle.isChecked());
        }
        if (tertiaryToggle!=null){
            tertiaryToggle.setChecked(!tertiaryToggle.isChecked());
        }


        if (mIsPause) {
            mTts.resumeSpeaking();
            mIsPause = false;
        } else {
            mIsPause = true;
            mTts.pauseSpeaking();
        }
    }

    private  SynthesizerListener mTtsListener = new SynthesizerListener() {
        @Override
        public void onSpeakBegin() {
           playToggle.setChecked(!playToggle.isChecked());

        }

        @Override
        public void onSpeakPaused() {
        }

        @Override
        public void onSpeakResumed() {
        }

        @Override
        public void onBufferProgress(int percent, int beginPos, int endPos, String info) {
            // 合成进度
        }

        @Override
        public void onSpeakProgress(int percent, int beginPos, int endPos) {
            // 播放进度
        }

        // On success it shows a toast, speaks pendingText again and calls togglePause, which
        // pauses that new run when mIsPause was false; playToggle flips in every case.
        @Override
        public void onCompleted(SpeechError error) {
            if (error == null) {
                ToastUtil.show("朗读完成");
                speak(pendingText);
                togglePause();

            }
            playToggle.setChecked(!playToggle.isChecked());

        }

        @Override
        public void onEvent(int eventType, int arg1, int arg2, Bundle obj) {
        }
    };

}
